/*
 * Both callbacks run c(), so the ads are stored whichever one the media loader invokes. c marks ac
 * as loaded, replaces f with one y per adapter, resets the cursor to 0 and notifies the listener.
 */
package com.facebook.ads;

import java.util.List;

final class ae implements com.facebook.ads.internal.d.a_2 {
    final List<com.facebook.ads.internal.adapters.h> a;
    final ad b;

    ae(ad callback, List<com.facebook.ads.internal.adapters.h> list) {
        this.b = callback;
        this.a = list;
    }

    private void c() {
        this.b.b.k = true;
        this.b.b.f.clear();
        this.b.b.g_3 = 0;
        for (com.facebook.ads.internal.adapters.h nativeAd : this.a) {
            this.b.b.f.add(new y(this.b.b.c, nativeAd));
        }
        if (this.b.b.h != null) {
            this.b.b.h.a();
        }
    }

    public final void a() {
        c();
    }

    public final void b() {
        c();
    }
}
