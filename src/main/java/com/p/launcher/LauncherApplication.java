package com.p.launcher;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none at hand, such as the ad managers.
 */
public class LauncherApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
