// Stand-in for the in-house library's click guard (com.nextjoy.library), which can't be had:
// a tap that follows the previous one too closely is reported as fast or multiple.
package com.nextjoy.library.util;

import android.os.SystemClock;

public class ClickUtil {
    private static final long FAST_CLICK_MS = 500;
    private static final long MULTI_CLICK_MS = 300;
    private static final int MULTI_CLICK_COUNT = 5;
    private static long lastClick;
    private static long lastMultiClick;
    private static int multiCount;

    /** True when this tap comes within 500 ms of the previous one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = 0 < now - lastClick && now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }

    /** True on the fifth tap in a row, each within 300 ms of the one before. */
    public static synchronized boolean isMultiClick() {
        long now = SystemClock.uptimeMillis();
        multiCount = now - lastMultiClick < MULTI_CLICK_MS ? multiCount + 1 : 1;
        lastMultiClick = now;
        if (multiCount >= MULTI_CLICK_COUNT) {
            multiCount = 0;
            return true;
        }
        return false;
    }
}
