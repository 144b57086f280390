/*
 * Wraps the app's single private preferences file in one shared object. Reads go straight to the
 * preferences, while the store methods only queue changes on one shared editor until commit()
 * writes them all at once. A value stored without a commit stays pending in that editor and is not
 * seen by the getters until some later commit.
 */
package com.talronor.dysx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talronor.dysx.GameVideoApplication;

/**
 * The app's one preferences file. Values stored with the store methods are written by commit().
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("dysx_prefs", Context.MODE_PRIVATE);
        // One editor for the helper's whole life, so edits from every caller pile up together
        // until the next commit.
        editor = preferences.edit();
    }

    public static synchronized PreferenceHelper ins() {
        // A helper made with a context other than the current application instance is replaced,
        // and any edits still pending in its editor are dropped with it.
        if (instance == null || instance.context != GameVideoApplication.instance) {
            instance = new PreferenceHelper(GameVideoApplication.instance);
        }
        return instance;
    }

    public String getStringShareData(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBooleanShareData(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getIntShareData(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void storeShareStringData(String key, String value) {
        editor.putString(key, value);
    }

    public void storeBooleanShareData(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void storeIntShareData(String key, int value) {
        editor.putInt(key, value);
    }

    public void storeLongShareData(String key, long value) {
        editor.putLong(key, value);
    }

    public void commit() {
        // commit() writes on the calling thread and returns whether it succeeded; that result is
        // ignored here.
        editor.commit();
    }
}
