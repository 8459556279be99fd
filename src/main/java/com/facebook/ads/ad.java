/*
 * Loader callback that reports errors to the af listener through g.a. On success it queues each
 * ad's icon, image and video according to the requested types, then registers ae with the ad list.
 */
package com.facebook.ads;

import android.text.TextUtils;

import com.facebook.ads.internal.p_2;

import java.util.EnumSet;
import java.util.List;

final class ad implements p_2 {
    final ac b;
    final EnumSet<ab> a;

    ad(ac owner, EnumSet<ab> enumSet) {
        this.b = owner;
        this.a = enumSet;
    }

    public final void a(com.facebook.ads.internal.q.c error) {
        if (this.b.h != null) {
            this.b.h.a(g.a(error));
        }
    }

    public final void a(List<com.facebook.ads.internal.adapters.h> list) {
        com.facebook.ads.internal.d.b mediaLoader = new com.facebook.ads.internal.d.b(this.b.c);
        for (com.facebook.ads.internal.adapters.h adapter : list) {
            // Each media kind is queued only when it was requested and the ad has it, so an empty
            // set queues nothing before ae is registered.
            if (this.a.contains(ab.ICON) && adapter.n() != null) {
                mediaLoader.a(adapter.n().a(), adapter.n().c(), adapter.n().b());
            }
            if (this.a.contains(ab.IMAGE) && adapter.o() != null) {
                mediaLoader.a(adapter.o().a(), adapter.o().c(), adapter.o().b());
            }
            if (this.a.contains(ab.VIDEO) && !TextUtils.isEmpty(adapter.v())) {
                mediaLoader.a(adapter.v());
            }
        }
        mediaLoader.a(new ae(this, list));
    }
}
