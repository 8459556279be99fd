/*
 * Passes AdMob interstitial events to AdMobInterstitialManager by writing the manager's
 * package-private fields directly, and reports clicks on the ad. It also clears the launcher flag
 * Launcher.sShowFocusCP when the ad closes. While that flag is set, a click that leaves the app
 * sends an extra event.
 */
package com.welrovan.ad;

import android.text.TextUtils;

import com.analytics.tracker.EventTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.p.launcher.Launcher;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.MobclickAgentEvent;

final class AdMobInterstitialListener extends AdListener {

    final AdMobInterstitialManager owner;

    AdMobInterstitialListener(final AdMobInterstitialManager manager) {
        owner = manager;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Reports the place even when it is empty, unlike onAdLeftApplication.
        MobclickAgentEvent.onEvent(LauncherApplication.getContext(),
                "newad_admob_click_place_para", owner.pendingPlace);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The closed ad starts its next load at once, so the state becomes loading.
        owner.state = 1;
        owner.interstitial.loadAd(new AdRequest.Builder().build());
        owner.pendingPlace = "";
        // Clearing the flag stops the extra show and click events for later ads until it is set
        // again.
        Launcher.sShowFocusCP = false;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        owner.state = 3;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (! TextUtils.isEmpty(owner.pendingPlace)) {
            AdStatEvent eventOpen = new AdStatEvent();
            eventOpen.adSource = "admob";
            eventOpen.adType = "interstitial";
            eventOpen.place = owner.pendingPlace;
            eventOpen.appTag = "oreo_p";
            eventOpen.eventType = "click";
            AdStatsReporter.report(LauncherApplication.getContext(), eventOpen);
            if (Launcher.sShowFocusCP) {
                EventTracker.onEvent(LauncherApplication.getContext(), "newad_admob_addition_pop_click");
            }
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.state = 2;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // The manager's interval checks measure from this time.
        owner.shownTime = System.currentTimeMillis();
    }
}
