/*
 * Loads AdMob unified native ads through an AdLoader and keeps the last one delivered. loadAd
 * records the place and marks the load as running. The loader then calls onUnifiedNativeAdLoaded
 * on success, or NativeAdListener on failure. release destroys the held ad and resets to idle.
 */
package com.welrovan.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds the last native ad passed to onUnifiedNativeAdLoaded. The state codes differ from the
 * banner managers: 1 idle, 2 failed (set by NativeAdListener), 3 loading, 4 loaded.
 */
@Deprecated
public final class NativeAdManager implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private static NativeAdManager instance;

    //  1 idle, 2 load failed, 3 loading, 4 loaded
    int state = 1;

    private UnifiedNativeAd nativeAd;

    private String placeId = "";

    String place = "";

    /**
     * With URL-only image assets turned off, the SDK loads the ad's images itself.
     */
    private NativeAdOptions options = new NativeAdOptions.Builder()
            .setReturnUrlsForImageAssets(false)
            .build();

    private AdListener listener = new NativeAdListener(this);

    private NativeAdManager(Context context) {
        AdAvailabilityChecker.canShowAd(context);
    }

    public static NativeAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdManager(context);
        }

        return instance;
    }

    /**
     * Builds a new AdLoader on every call without checking the state; placeId is passed to the
     * loader as its ad unit id.
     */
    public void loadAd(Context context, String placeId, String place) {
        this.placeId = placeId;
        this.place = place;
        state = 3;
        new AdLoader.Builder(context, placeId).forUnifiedNativeAd(this).withAdListener(listener)
                .withNativeAdOptions(options).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing when no ad is held, so after a failed load the state stays failed and the place
     * is kept.
     */
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            state = 1;
            place = "";
        }
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        state = 4;
        nativeAd = unifiedNativeAd;
    }
}
