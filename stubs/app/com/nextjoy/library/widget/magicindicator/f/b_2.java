// Stand-in for the in-house library's dp-to-px helper (com.nextjoy.library.widget.magicindicator),
// under the obfuscated name its caller uses.
package com.nextjoy.library.widget.magicindicator.f;

import android.content.Context;

public class b_2 {

    /** {@code dp} in pixels. */
    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
