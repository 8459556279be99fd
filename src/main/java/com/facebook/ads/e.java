/*
 * Runnable that acts only if the view reached through a.c still has d set: it clears d and starts
 * animation f for 300 ms, keeping its end state.
 */
package com.facebook.ads;

import android.view.animation.Animation;

final class e implements Runnable {
    final d a;

    e(d listener) {
        this.a = listener;
    }

    public final void run() {
        if (this.a.c.d) {
            this.a.c.d = false;
            Animation animation = new f(this);
            animation.setDuration(300);
            animation.setFillAfter(true);
            this.a.c.startAnimation(animation);
        }
    }
}
