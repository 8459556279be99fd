// Stand-in for the ad SDK's native ads loader. With no ad server behind it, a load answers on the
// main looper with `count` plain ads for the placement (no media, no AdChoices link), or with an
// error when the placement id is empty.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    private static Handler a;
    private final String b;
    private final int c;
    private p_2 d;

    public n_2(Context context, String placementId, com.facebook.ads.internal.q.i requestType,
            com.facebook.ads.internal.q.g template, int count) {
        this.b = placementId;
        this.c = count;
    }

    private static Handler d() {
        if (a == null) {
            a = new Handler(Looper.getMainLooper());
        }
        return a;
    }

    /** Destroys this loader: drops its answers that have not been delivered yet. */
    public final void b() {
        d().removeCallbacksAndMessages(this);
    }

    public final void a(p_2 callback) {
        this.d = callback;
    }

    /** Does nothing in the stand-in. */
    public final void c() {
    }

    public final void a() {
        final p_2 callback = this.d;
        if (TextUtils.isEmpty(this.b)) {
            d().postDelayed(new Runnable() {
                public void run() {
                    callback.a(new com.facebook.ads.internal.q.c(1000, "Empty placement id"));
                }
            }, this, 0);
            return;
        }
        final List<com.facebook.ads.internal.adapters.h> ads = new ArrayList<>(this.c);
        for (int i = 0; i < this.c; i++) {
            ads.add(new com.facebook.ads.internal.adapters.h(this.b + ":" + i, null, null, null, true, null, null, null));
        }
        d().postDelayed(new Runnable() {
            public void run() {
                callback.a(ads);
            }
        }, this, 0);
    }
}
