// Stand-in for the in-house library's time helper (com.nextjoy.library), which can't be had.
package com.nextjoy.library.util;

public class TimeUtil {

    /** Seconds as "H小时M分钟". */
    public static String formatDuration(long seconds) {
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }
}
