/*
 * Returns ad unit ids and popup intervals, and records when a popup ad was shown. Each getter
 * reads the charging_version preferences on every call and uses the string resource for any key
 * that is not stored. A value written there takes effect on the very next call.
 */
package com.lib.ch;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.plauncher.R;

/**
 * The app's ad settings. An update of the settings writes them to the "charging_version"
 * preferences; until then the defaults in res/values/ad_settings.xml apply. Intervals are minutes.
 */
public final class ChargingVersionService {

    public static final String PREFS = "charging_version";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The default resource string is looked up on every call, even when the key is stored.
     */
    private static String getString(Context context, String key, int defaultRes) {
        return prefs(context).getString(key, context.getString(defaultRes));
    }

    private static float getFloat(Context context, String key, int defaultRes) {
        // The default is parsed from a string resource on every call; a resource text of "1.5"
        // gives 1.5f. Text that is not a number throws NumberFormatException here, even when the
        // key is stored.
        return prefs(context).getFloat(key, Float.parseFloat(context.getString(defaultRes)));
    }

    public static String getAdMobSmallBannerPid(Context context) {
        return getString(context, "admob_small_banner_pid", R.string.admob_small_banner_pid);
    }

    public static String getAdMobCPPid(Context context) {
        return getString(context, "admob_cp_pid", R.string.admob_cp_pid);
    }

    public static String getAdMobEESCPPid(Context context) {
        return getString(context, "admob_ees_cp_pid", R.string.admob_ees_cp_pid);
    }

    public static String getThemeAdmobReward(Context context) {
        return getString(context, "theme_admob_reward", R.string.theme_admob_reward);
    }

    public static float getCPInterval(Context context) {
        return getFloat(context, "cp_interval", R.string.cp_interval);
    }

    public static float getAllPopupAdInterval(Context context) {
        return getFloat(context, "all_popup_ad_interval", R.string.all_popup_ad_interval);
    }

    public static void savePopupAdShow(Context context) {
        // Stores the wall-clock time in ms; apply writes in the background.
        prefs(context).edit().putLong("popup_ad_show_time", System.currentTimeMillis()).apply();
    }
}
