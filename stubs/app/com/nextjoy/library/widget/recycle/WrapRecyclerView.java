// Stand-in for the in-house library's recycler view (com.nextjoy.library), which can't be had:
// the callers use it as a plain RecyclerView.
package com.nextjoy.library.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
