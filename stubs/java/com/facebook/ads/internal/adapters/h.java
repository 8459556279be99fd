// Stand-in for the ad SDK's native ad adapter: the data of one loaded ad.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.aa;

/**
 * Keeps one loaded ad's fields, fixed at construction and returned unchanged by the getters.
 */
public class h {
    private final String a;
    private final aa b;
    private final String c;
    private final String d;
    private final boolean e;
    private final aa f;
    private final aa g;
    private final String h;

    public h(String id, aa adChoicesIcon, String adChoicesLink, String adChoicesLabel,
            boolean adChoicesShown, aa icon, aa image, String videoUrl) {
        this.a = id;
        this.b = adChoicesIcon;
        this.c = adChoicesLink;
        this.d = adChoicesLabel;
        this.e = adChoicesShown;
        this.f = icon;
        this.g = image;
        this.h = videoUrl;
    }

    public final String i() {
        return this.c;
    }

    /** Whether the ad shows its AdChoices view. */
    public final boolean j() {
        return this.e;
    }

    public final String k() {
        return this.a;
    }

    public final String l() {
        return this.d;
    }

    public final aa m() {
        return this.b;
    }

    public final aa n() {
        return this.f;
    }

    public final aa o() {
        return this.g;
    }

    public final String v() {
        return this.h;
    }
}
