/*
 * Receives AdMob events for NativeAdManager's loader. It reports clicks with the owner's place
 * when the place is non-empty, and marks the owner as failed when loading fails.
 */
package com.welrovan.ad;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.p.launcher.LauncherApplication;

final class NativeAdListener extends AdListener {

    final NativeAdManager owner;

    NativeAdListener(final NativeAdManager manager) {
        owner = manager;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (! TextUtils.isEmpty(owner.place)) {
            AdStatEvent eventOpen = new AdStatEvent();
            eventOpen.adSource = "admob";
            eventOpen.eventType = "click";
            eventOpen.place = owner.place;
            eventOpen.adType = "native";
            eventOpen.appTag = "oreo_p";
            AdStatsReporter.report(LauncherApplication.getContext(), eventOpen);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // 2 is the failed code in NativeAdManager's own numbering, not the loaded code used by the
        // banner managers.
        owner.state = 2;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
}
