// Stand-in for the in-house library's dp-to-px helper (com.nextjoy.library.widget.magicindicator).
package com.nextjoy.library.widget.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    /** {@code dp} in pixels. */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
