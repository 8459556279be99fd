/*
 * Touch handler for the a_2 label view that acts only on ACTION_DOWN. When the view's d flag is
 * set, it opens the y's i() link if there is one. Otherwise it sets d and starts a 300 ms
 * animation c that widens the view by the label's text width plus 4 scaled units, with a d
 * listener attached.
 */
package com.facebook.ads;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

final class b implements View.OnTouchListener {
    final a_2 b;
    final y a;

    b(a_2 adChoicesView, y nativeAdBase) {
        this.b = adChoicesView;
        this.a = nativeAdBase;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The down event is always consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.b.d) {
                if (!TextUtils.isEmpty(this.b.b.i())) {
                    com.facebook.ads.internal.r.c.i.a(this.b.a, Uri.parse(this.b.b.i()), this.a.k());
                }
            } else {
                // expand the view so that the full label fits
                Paint paint = new Paint();
                paint.setTextSize(this.b.e.getTextSize());
                // A 40 px view, 60 px of label text and scale 2 give 60 + 8 + 40 = 108 px.
                int measureText = Math.round(paint.measureText(this.b.f) + (this.b.c_3 * 4.0f)) + this.b.getWidth();
                int width = this.b.getWidth();
                this.b.d = true;
                Animation animation = new c(this.b, width, measureText);
                animation.setAnimationListener(new d(this.b, measureText, width));
                animation.setDuration(300);
                animation.setFillAfter(true);
                this.b.startAnimation(animation);
            }
            return true;
        }
        return false;
    }
}
