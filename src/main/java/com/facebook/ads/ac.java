/*
 * Requests up to a given number of ads for one placement and hands them out one at a time.
 * a(EnumSet) starts a loader whose results pass through ad and ae, which refill f, reset the
 * cursor and notify the af listener. b() then cycles through f. The constructor also sets up the
 * WebView cookie store, plus the sync manager before Lollipop, and ignores any failure.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.internal.n_2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class ac {
    private static final String a = ac.class.getSimpleName();
    private static final com.facebook.ads.internal.q.g b = com.facebook.ads.internal.q.g.ADS;
    final Context c;
    final List<y> f;
    int g_3;
    boolean k;
    af h;
    private final String d;
    private final int e;
    private n_2 i_3;
    private boolean j;

    public ac(Context context, String placementId, int capacity) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        this.c = context;
        this.d = placementId;
        // A negative capacity becomes 0, so the list and loader never get a negative size.
        this.e = Math.max(capacity, 0);
        this.f = new ArrayList<>(this.e);
        this.g_3 = -1;
        this.k = false;
        this.j = false;
        try {
            CookieManager.getInstance();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
        } catch (Exception e) {
        }
    }

    public final int a() {
        return this.f.size();
    }

    public final void a(af nativeAdListener) {
        this.h = nativeAdListener;
    }

    /**
     * Each call destroys and replaces the previous loader. The ads land in f only via ad and then
     * ae.
     */
    public final void a(EnumSet<ab> enumSet) {
        if (this.i_3 != null) {
            this.i_3.b();
        }
        this.i_3 = new n_2(this.c, this.d, com.facebook.ads.internal.q.i.NATIVE_UNKNOWN, b, this.e);
        if (this.j) {
            this.i_3.c();
        }
        this.i_3.a(new ad(this, enumSet));
        this.i_3.a();
    }

    /**
     * Returns null while f is empty. Otherwise it walks f in order from the cursor that ae resets
     * to 0, and returns new y copies once the cursor passes the end. With 3 ads, calls one to
     * three return the stored objects and the fourth returns a copy of the first.
     */
    public final y b() {
        if (this.f.size() == 0) {
            return null;
        }
        y nextAd = this.f.get(this.g_3 % this.f.size());
        this.g_3 = this.g_3 + 1;
        return this.g_3 > this.f.size() ? new y(nextAd) : nextAd;
    }
}
