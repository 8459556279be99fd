/*
 * Lazily created singleton that holds one rewarded ad at a time: loadAd builds and loads it,
 * isAdReady checks it, showAd displays it, and release clears the listeners. Load and show events
 * pass through ManagerLoadCallback and ManagerRewardCallback to the listeners given by
 * setCallbacks. Events that arrive before setCallbacks or after release reach no listener.
 */
package com.jalriza;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lib.ch.ChargingVersionService;

public final class RewardedAdManager {
    private static RewardedAdManager instance;
    RewardedAdCallback rewardCallback;
    RewardedAdLoadCallback loadCallback;
    private RewardedAd rewardedAd;
    /**
     * Set by showAd and read by release to decide whether to preload a replacement ad.
     */
    private boolean shown;
    /**
     * Stays -1 until the first successful load. The current time minus -1 is far above 30 minutes,
     * so isAdReady stays false for an ad that was never stamped.
     */
    long loadTime = -1;

    private RewardedAdManager(Context context) {
    }

    public static RewardedAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new RewardedAdManager(context);
        }
        return instance;
    }

    public final void showAd(Activity activity) {
        // Showing is skipped when nothing has loaded, and shown then stays unchanged.
        if (this.rewardedAd != null && this.rewardedAd.isLoaded()) {
            this.rewardedAd.show(activity, new ManagerRewardCallback(this));
            this.shown = true;
        }
    }

    public final void setCallbacks(RewardedAdLoadCallback loadCallback, RewardedAdCallback rewardCallback) {
        this.loadCallback = loadCallback;
        this.rewardCallback = rewardCallback;
    }

    // A loaded ad counts as ready for 30 minutes after loading
    public final boolean isAdReady() {
        return System.currentTimeMillis() - this.loadTime <= 1800000 && this.rewardedAd != null && this.rewardedAd.isLoaded();
    }

    public final void release(Context context) {
        // Release starts loading a new ad only after one was shown, and it uses the application
        // context for that load.
        if (this.shown) {
            loadAd(context.getApplicationContext());
        }
        this.shown = false;
        this.rewardCallback = null;
        this.loadCallback = null;
    }

    public final boolean loadAd(Context context) {
        String adId = ChargingVersionService.getThemeAdmobReward(context);
        RewardedAd rewardedAd = null;
        if (!TextUtils.isEmpty(adId)) {
            rewardedAd = new RewardedAd(context, adId);
        }
        if (rewardedAd != null) {
            rewardedAd.loadAd(new AdRequest.Builder().build(), new ManagerLoadCallback(this));
        }
        // The field is replaced even when no ad id exists, so an empty id leaves rewardedAd null
        // and makes loadAd return false.
        this.rewardedAd = rewardedAd;
        return this.rewardedAd != null;
    }
}
