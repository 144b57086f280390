/*
 * ScrollView that forwards each change of its vertical scroll position to one optional
 * OnScrollListener from onScrollChanged.
 */
package com.talronor.dysx.wearch.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private OnScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset t is passed on. Horizontal and old values are dropped, and
        // nothing is sent while no listener is set.
        if (listener != null) {
            listener.onScrolled(t);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnScrollListener(OnScrollListener l) {
        this.listener = l;
    }

    public interface OnScrollListener {
        /**
         * distance is the absolute vertical scroll offset, not the change since the last call.
         */
        void onScrolled(int distance);
    }

}
