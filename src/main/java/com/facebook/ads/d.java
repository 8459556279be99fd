package com.facebook.ads;

import android.view.animation.Animation;

/**
 * Once the view has widened, schedules e to narrow it again after a few seconds.
 */
final class d implements Animation.AnimationListener {
    final int a;
    final int b;
    final a_2 c;

    d(a_2 view, int expandedWidth, int collapsedWidth) {
        this.c = view;
        this.a = expandedWidth;
        this.b = collapsedWidth;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        this.c.postDelayed(new e(this), 3000);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
