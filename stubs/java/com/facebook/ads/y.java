// Stand-in for the ad SDK's native ad: wraps the data of one loaded ad.
package com.facebook.ads;

import android.content.Context;

public class y {
    private final Context c;
    private final com.facebook.ads.internal.adapters.h d;

    public y(Context context, com.facebook.ads.internal.adapters.h adapter) {
        this.c = context;
        this.d = adapter;
    }

    /** A second ad over the same data. */
    public y(y ad) {
        this(ad.c, ad.d);
    }

    final com.facebook.ads.internal.adapters.h a() {
        return this.d;
    }

    /** Whether the ad holds loaded data. */
    public final boolean b() {
        return this.d != null;
    }

    /** The AdChoices icon, or null. */
    public final aa h() {
        return this.d.m();
    }

    /** The AdChoices link. */
    public final String i() {
        return this.d.i();
    }

    /** The AdChoices label. */
    public final String j() {
        return this.d.l();
    }

    /** The ad's id. */
    public final String k() {
        return this.d.k();
    }
}
