package com.talronor.dysx;

import android.app.Application;

/**
 * The application: keeps the process-wide context that helpers reach through {@link #instance}.
 */
public class GameVideoApplication extends Application {

    public static GameVideoApplication instance;

    /**
     * Counts the times the privacy dialog's confirm has closed the app in this process.
     */
    public static int mFinalCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
