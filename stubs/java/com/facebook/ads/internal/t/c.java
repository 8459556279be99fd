// Stand-in for the ad SDK's kinds of full-screen ad content.
package com.facebook.ads.internal.t;

public enum c {
    FULL_SCREEN_VIDEO,
    REWARDED_VIDEO,
    INTERSTITIAL_WEB_VIEW,
    BROWSER,
    INTERSTITIAL_OLD_NATIVE_VIDEO,
    INTERSTITIAL_NATIVE_VIDEO,
    INTERSTITIAL_NATIVE_IMAGE,
    INTERSTITIAL_NATIVE_CAROUSEL
}
