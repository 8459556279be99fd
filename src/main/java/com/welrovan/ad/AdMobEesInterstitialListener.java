/*
 * Passes AdMob interstitial events to the AdMobEesInterstitialManager that owns it. It does this
 * by writing the manager's package-private state, interstitial, pendingPlace and shownTime fields
 * directly, and it reports a click when the user leaves the app from the ad.
 */
package com.welrovan.ad;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.p.launcher.LauncherApplication;

final class AdMobEesInterstitialListener extends AdListener {

    final AdMobEesInterstitialManager owner;

    AdMobEesInterstitialListener(final AdMobEesInterstitialManager manager) {
        owner = manager;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // After closing, the same interstitial starts loading its next ad at once, so the state
        // becomes loading rather than idle.
        owner.state = 1;
        owner.interstitial.loadAd(new AdRequest.Builder().build());
        owner.pendingPlace = "";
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
        // A click is reported only when a place is set; showOrLoad or loadIfNeeded sets it, and
        // onAdClosed clears it.
        if (! TextUtils.isEmpty(owner.pendingPlace)) {
            AdStatEvent eventOpen = new AdStatEvent();
            eventOpen.adSource = "admob";
            eventOpen.adType = "interstitial";
            eventOpen.place = owner.pendingPlace;
            eventOpen.appTag = "oreo_p";
            eventOpen.eventType = "click";
            AdStatsReporter.report(LauncherApplication.getContext(), eventOpen);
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
        owner.shownTime = System.currentTimeMillis();
    }
}
