// Stand-in for the in-house library's recycler adapter base (com.nextjoy.library), which can't be
// had; only its view holder is used.
package com.nextjoy.library.widget.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerAdapter {

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
