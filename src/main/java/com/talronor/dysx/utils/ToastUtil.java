/*
 * Shows short toasts through the application instance, so callers need no activity; the three
 * methods differ only in where the toast sits.
 */
package com.talronor.dysx.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.talronor.dysx.GameVideoApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(GameVideoApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(GameVideoApplication.instance, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showBottomToast(String msg) {
        Toast toast = Toast.makeText(GameVideoApplication.instance, msg, Toast.LENGTH_SHORT);
        // Centred horizontally at the bottom and raised 100 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }
}
