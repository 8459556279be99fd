/*
 * Forwards views and events to an AudienceNetworkActivity through a weak reference, so it does not
 * keep the activity alive. Each call does nothing once the activity has been collected. a(View)
 * adds the view to the activity's b; the other two call broadcastEvent.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.internal.view.b_2;

import java.lang.ref.WeakReference;

class m implements b_2 {
    final WeakReference<AudienceNetworkActivity> a;

    private m(AudienceNetworkActivity audienceNetworkActivity) {
        this.a = new WeakReference<>(audienceNetworkActivity);
    }

    m(AudienceNetworkActivity activity, byte b) {
        this(activity);
    }

    public final void a(View view) {
        if (this.a.get() != null) {
            this.a.get().b.addView(view);
        }
    }

    public void a(String text) {
        if (this.a.get() != null) {
            this.a.get().broadcastEvent(text);
        }
    }

    public final void a(String text, com.facebook.ads.internal.j.e payload) {
        if (this.a.get() != null) {
            this.a.get().broadcastEvent(text, payload);
        }
    }
}
