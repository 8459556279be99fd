/*
 * Singleton created on first use that writes long values into any named private preferences file.
 * It keeps only the application context, so passing an activity does not keep that activity alive.
 * The instance from the first call serves all later calls.
 */
package com.liblauncher.prefs;

import android.content.Context;

public final class PrefHelper {

    private static PrefHelper instance;

    private final Context context;

    private PrefHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context);
        }
        return instance;
    }

    public void putLong(String prefsName, String key, long value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
