package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the AdChoices view's width from b to c; the label gets what the view has beyond its
 * collapsed width (the smaller of the two).
 */
class c extends Animation {
    final a_2 a;
    final int b;
    final int c;

    c(a_2 view, int from, int to) {
        this.a = view;
        this.b = from;
        this.c = to;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int width = Math.round(this.b + (this.c - this.b) * interpolatedTime);
        this.a.getLayoutParams().width = width;
        this.a.e.getLayoutParams().width = width - Math.min(this.b, this.c);
        this.a.requestLayout();
    }

    public boolean willChangeBounds() {
        return true;
    }
}
