/*
 * Keeps one AdMob interstitial for its own ad unit and either shows it or starts loading it.
 * showOrLoad and loadIfNeeded share the same load path: when there is no ad, or the state is idle
 * or failed, they build a new InterstitialAd with the shared listener and start a request. The
 * listener then sets the state to loaded or failed, and it reloads the ad after it closes. Only
 * showOrLoad displays the ad and records the show; loadIfNeeded just reports whether a loaded ad
 * is ready.
 */
package com.welrovan.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.ch.ChargingVersionService;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.MobclickAgentEvent;

public final class AdMobEesInterstitialManager {

    private static AdMobEesInterstitialManager instance;

    //  0 idle, 1 loading, 2 loaded, 3 load failed
    int state = 0;

    /**
     * Replaced on each fresh load; the listener reloads this same object after it is closed.
     */
    InterstitialAd interstitial;

    /**
     * Fetched on first use and kept once it is non-empty.
     */
    private String adUnitId;

    private long loadedTime = - 1;

    /**
     * Place of the current request or show; the listener reads it for click reports and clears it
     * on close.
     */
    String pendingPlace = "";

    long shownTime = - 1;

    /**
     * One listener is reused for every new InterstitialAd.
     */
    private AdListener listener = new AdMobEesInterstitialListener(this);

    private AdMobEesInterstitialManager(Context context) {
    }

    public static AdMobEesInterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobEesInterstitialManager(context);
        }

        return instance;
    }

    /**
     * Returns true only in the loaded state. In the idle, failed or no-ad case it starts a load
     * and returns false, and while loading it does nothing and returns false. Example: the first
     * call starts a load and returns false; a call after onAdLoaded shows the ad and returns true.
     */
    public boolean showOrLoad(final Context context, final String place) {
        if (! AdAvailabilityChecker.canShowAd(context)) {
            return false;
        }

        boolean isShow = false;
        if (interstitial == null || state == 3
                || state == 0) {
            // The new InterstitialAd is created before the id check, so with an empty id the old
            // ad is already replaced and the state is left as it was.
            interstitial = new InterstitialAd(context);
            interstitial.setAdListener(listener);
            pendingPlace = place;
            AdRequest adRequest = new AdRequest.Builder().build();
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ChargingVersionService.getAdMobEESCPPid(context);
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
                    // Show statistics are recorded only when the place is non-empty.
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
                    }
                }
            }
            isShow = true;
        }

        return isShow;
    }

    /**
     * Uses the same load path as showOrLoad but never shows the ad. It returns true only when an
     * ad is already loaded, and false after starting a load or while one is running. It does not
     * ask AdAvailabilityChecker first.
     */
    public boolean loadIfNeeded(final Context context, final String place) {
        if (interstitial == null || state == 3 ||
                state == 0) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdListener(listener);
            pendingPlace = place;
            AdRequest adRequest = new AdRequest.Builder().build();
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ChargingVersionService.getAdMobEESCPPid(context);
            }
            if(TextUtils.isEmpty(adUnitId)) {
                return false;
            }
            interstitial.setAdUnitId(adUnitId);
            interstitial.loadAd(adRequest);
            state = 1;
            loadedTime = System.currentTimeMillis();
        } else if (state == 2) {
            if (interstitial != null && state == 2) {
                if (interstitial.isLoaded()) {
                    return true;
                }
            }
        }
        return false;
    }
}
