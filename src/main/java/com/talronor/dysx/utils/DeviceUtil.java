/*
 * Converts dip to pixels and reads the channel name from the manifest's meta-data.
 */
package com.talronor.dysx.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DeviceUtil {

    public static int dipToPixel(float dip, Context context) {
        // Adding 0.5 before truncating rounds to nearest: 10 dip at density 2.625 is 26.25, which
        // gives 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The channel named by the manifest's "CHANNEL" meta-data, or {@code def} when there is none.
     */
    public static String getChannelName(Context context, String def) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // Any meta-data type is turned into text, so a number comes back in its string
                // form.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return def;
    }
}
