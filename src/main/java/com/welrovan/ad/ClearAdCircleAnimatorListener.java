/*
 * Passes each animated float value to ClearAdCircle as its progress, and cancels the circle's
 * animator once the value equals the circle's target.
 */
package com.welrovan.ad;

import android.animation.ValueAnimator;

final class ClearAdCircleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ClearAdCircle circle;

    ClearAdCircleAnimatorListener(final ClearAdCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float percent = (Float) animation.getAnimatedValue();
        circle.setProgress(percent);
        if (percent == circle.targetProgress) {
            circle.animator.cancel();
        }
    }
}
