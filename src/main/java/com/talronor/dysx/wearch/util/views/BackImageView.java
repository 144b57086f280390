/*
 * Image view whose constructors all call init, which sets the back-arrow drawable, so the view
 * shows it whether it is built in code or inflated from XML.
 */
package com.talronor.dysx.wearch.util.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talronor.dysx.R;

public class BackImageView extends AppCompatImageView {

    public BackImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * It is public, so calling it again just sets ic_back on the view once more.
     */
    public void init(Context context) {
        setImageResource(R.drawable.ic_back);

    }

    public BackImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BackImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
