/*
 * Lookup table indexed by the ordinals of com.facebook.ads.internal.t.c, giving eight listed
 * constants the case numbers 1 to 8 for a switch; constants not listed keep 0. Each entry is set
 * in its own try block. If a constant is missing from the enum at run time, its NoSuchFieldError
 * is caught and only that entry stays 0.
 */
package com.facebook.ads;

final class k {
    /**
     * Sized from values() when the class loads, so every constant present at run time has a slot.
     */
    static final int[] $SwitchMap$com$facebook$ads$internal$t$c = new int[com.facebook.ads.internal.t.c.values().length];

    static {
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.FULL_SCREEN_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.REWARDED_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.INTERSTITIAL_WEB_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.BROWSER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.INTERSTITIAL_OLD_NATIVE_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.INTERSTITIAL_NATIVE_VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.INTERSTITIAL_NATIVE_IMAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ads$internal$t$c[com.facebook.ads.internal.t.c.INTERSTITIAL_NATIVE_CAROUSEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
