package com.talronor.dysx;

import android.content.Context;
import android.content.res.Configuration;

import com.talronor.dysx.server.entry.UserDataCall;

import java.util.List;

/**
 * Process-wide settings and switches that the screens read, and the address of the app's servers.
 */
public class AppConfig {

    /**
     * Base address of the backend and weather servers. Empty means the {@code server_url} resource.
     */
    public static String serverUrl = "";

    /** 1 shows the locate entry on the weather screen. */
    public static int locationSwitch = 1;
    public static boolean privacyAccepted;
    public static boolean firstLoginFlag = true;
    public static int communityUnreadCount;
    public static ConfigData configData;
    public static String auditStatus = "0";
    public static List<String> userCenterMenus;
    public static int versionMode;
    public static boolean recommendChanged;
    public static boolean showFullSettings;
    public static boolean testFlag;
    public static boolean debugFlag;

    public static class ConfigData {
        private VipConfig vip_config;

        public VipConfig getVip_config() {
            return vip_config;
        }
    }

    public static class VipConfig {
        private String button;

        public String getButton() {
            return button;
        }
    }

    public static String getServerUrl() {
        return serverUrl.isEmpty() ? getString(R.string.server_url) : serverUrl;
    }

    public static Context getAppContext() {
        return GameVideoApplication.instance;
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public static int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The user's data is kept locally and the registering screen shows it itself when it resumes,
     * so there is nothing to call it back with.
     */
    public static void setUserDataCall(UserDataCall call) {
    }

    /**
     * Called once a location attempt has answered, whatever the outcome. Nothing else in this
     * build waits for that answer.
     */
    public static void afterLocation() {
    }
}
