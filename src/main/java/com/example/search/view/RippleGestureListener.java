/*
 * Gesture callbacks for a RippleView. A long press starts a ripple at the press point, but only
 * when none is active, and marks the view as long-pressed.
 */
package com.example.search.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final void onLongPress(MotionEvent motionEvent)
    {
        super.onLongPress(motionEvent);
        if (rippleView.activeRipple == null)
        {
            rippleView.startRipple(motionEvent);
            rippleView.longPressed = true;
        }
    }

    /**
     * Returning true marks both tap events as handled without doing anything else.
     */
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent)
    {
        return true;
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return true;
    }

    final RippleView rippleView;

    RippleGestureListener(RippleView rippleView)
    {
        this.rippleView = rippleView;
    }
}
