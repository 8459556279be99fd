/*
 * Calls ClearAdDialogActivity.onClearAnimationEnd when the animation it listens to ends.
 */
package com.welrovan.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ClearAdAnimationEndListener extends AnimatorListenerAdapter {

    final ClearAdDialogActivity activity;

    ClearAdAnimationEndListener(final ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.onClearAnimationEnd();
    }
}
