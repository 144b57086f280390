// Stand-in for the in-house library's logger (com.nextjoy.library), which can't be had: writes to logcat.
package com.nextjoy.library.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "dysx";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
