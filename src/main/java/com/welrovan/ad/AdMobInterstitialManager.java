/*
 * Keeps one AdMob interstitial, shows it when it is loaded or starts a load otherwise, and decides
 * whether enough time has passed since the last show. showOrLoad creates a new InterstitialAd with
 * the shared listener when there is none, or when the state is idle or failed.
 * AdMobInterstitialListener sets the state to loaded or failed, reloads after close and stamps
 * shownTime when the ad opens. The two interval checks compare that time with limits read in
 * minutes.
 */
package com.welrovan.ad;

import android.content.Context;
import android.text.TextUtils;

import com.analytics.tracker.EventTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.ch.ChargingVersionService;
import com.p.launcher.Launcher;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.MobclickAgentEvent;

public final class AdMobInterstitialManager {

    private static AdMobInterstitialManager instance;

    //  0 idle, 1 loading, 2 loaded, 3 load failed
    int state = 0;

    InterstitialAd interstitial;

    private String adUnitId;

    private long loadedTime = - 1;

    String pendingPlace = "";

    /**
     * Stays -1 until an ad opens, so both interval checks pass before the first show.
     */
    long shownTime = - 1;

    private AdListener listener = new AdMobInterstitialListener(this);

    private AdMobInterstitialManager() {
    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdMobInterstitialManager();
        }

        return instance;
    }

    /**
     * Returns true only in the loaded state, after showing the ad if it is ready. In the idle,
     * failed or no-ad case it starts a load and returns false, and while loading it returns false.
     * Example: the first call loads; a call after onAdLoaded shows the ad.
     */
    public boolean showOrLoad(final Context context, final String place) {
        if (! AdAvailabilityChecker.canShowAd(context)) {
            return false;
        }

        boolean isShow = false;
        if (interstitial == null || state == 3 ||
                state == 0) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdListener(listener);
            pendingPlace = place;
            AdRequest adRequest = new AdRequest.Builder().build();
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ChargingVersionService.getAdMobCPPid(context);
            }
            if(TextUtils.isEmpty(adUnitId)) {
                return false;
            }
            interstitial.setAdUnitId(adUnitId);
            interstitial.loadAd(adRequest);
            state = 1;
            loadedTime = System.currentTimeMillis();
        } else if (state == 2) {
            pendingPlace = place;
            if (interstitial != null && state == 2) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    if (! TextUtils.isEmpty(place)) {
                        AdStatEvent eventShow = new AdStatEvent();
                        eventShow.adSource = "admob";
                        eventShow.adType = "interstitial";
                        eventShow.place = place;
                        eventShow.appTag = "oreo_p";
                        eventShow.eventType = "show";
                        AdStatsReporter.report(LauncherApplication.getContext(), eventShow);
                        ChargingVersionService.savePopupAdShow(LauncherApplication.
                                getContext());
                        MobclickAgentEvent.onEvent(LauncherApplication.getContext(),
                                "newad_admob_show_place_para", place);
                        // An extra show event is sent while the launcher flag is set; the listener
                        // clears the flag when the ad closes.
                        if (Launcher.sShowFocusCP) {
                            EventTracker.onEvent(LauncherApplication.getContext(), "newad_admob_addition_pop_show");
                        }
                    }
                }
            }
            isShow = true;
        }

        return isShow;
    }

    /**
     * Converts the configured interval from minutes to milliseconds. Example: 1.5 minutes gives
     * 90000 ms, so an ad opened 60000 ms ago returns false and one opened 100000 ms ago returns
     * true.
     */
    public boolean isCpIntervalElapsed() {
        final long currentTime = System.currentTimeMillis();
        float cpInterval = ChargingVersionService.getCPInterval(LauncherApplication.
                getContext());
        // The comparison is done in float because the interval is a float.
        if (currentTime - shownTime < cpInterval * 60 * 1000) {
            // Avoid frequently showing popups.
            return false;
        }
        return true;
    }

    /**
     * Does the same check with the all-popup interval, and it also measures only from this
     * interstitial's shownTime.
     */
    public boolean isAllPopupIntervalElapsed() {
        final long currentTime = System.currentTimeMillis();
        float interval = ChargingVersionService.getAllPopupAdInterval(LauncherApplication.
                getContext());
        if (currentTime - shownTime < interval * 60 * 1000) {
            // Avoid frequently showing popups.
            return false;
        }
        return true;
    }
}
