/*
 * Reports whether this app may show notifications, asking the support library's notification
 * manager.
 */
package com.talronor.dysx.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class PhoneInfoUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
