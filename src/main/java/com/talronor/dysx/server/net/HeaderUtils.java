package com.talronor.dysx.server.net;

import android.content.Context;

import com.talronor.dysx.utils.PreferenceHelper;

public class HeaderUtils {

    /** Whether the first-run permission step has been recorded ("main_permission" is 1). */
    public static boolean getIsMainPermission(Context context) {
        return PreferenceHelper.ins().getIntShareData("main_permission", 0) == 1;
    }
}
