/*
 * Draws a growing translucent circle from a recorded touch point and tells a listener when it is
 * done. startRipple stores the point and the start time and asks for a draw. From then on, each
 * onDraw draws one frame and reposts invalidator for the next animation frame, until
 * RIPPLE_DURATION has passed. At that point activeRipple is cleared and the listener is called.
 * onTouchEvent feeds every event to the GestureDetector and resets longPressed when the finger
 * lifts or the gesture is cancelled.
 */
package com.example.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A long press starts a translucent circle at the touch point that grows for RIPPLE_DURATION ms.
 * When it ends, activeRipple is null again and the RippleListener is told.
 */
public class RippleView extends View {

    /**
     * In milliseconds; at 150 ms the radius is half of the view's larger side.
     */
    static final long RIPPLE_DURATION = 300L;

    /** The running ripple, or null while there is none. */
    Ripple activeRipple;

    /** True from a long press until the finger lifts. */
    boolean longPressed;

    private final GestureDetector gestureDetector;
    private final RippleInvalidator invalidator = new RippleInvalidator(this);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleListener rippleListener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        // ARGB colour with alpha 0x66 out of 0xFF, so the circle is about 40% opaque.
        ripplePaint.setColor(0x66888888);
    }

    public void setRippleListener(RippleListener listener) {
        rippleListener = listener;
    }

    void startRipple(MotionEvent event) {
        // uptimeMillis serves both here and in onDraw, so elapsed time is measured on one clock
        // that wall-clock changes do not move.
        activeRipple = new Ripple(event.getX(), event.getY(), SystemClock.uptimeMillis());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, the UP included, before the flag reset below.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
        }
        // Returning true claims the gesture; otherwise the view would get no events after DOWN and
        // no long press could be seen.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A local copy, so the null check and the drawing use the same Ripple even if the field
        // changes meanwhile.
        Ripple ripple = activeRipple;
        if (ripple == null) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - ripple.startTime;
        // The ripple ends on the first frame drawn at or after 300 ms. activeRipple is nulled
        // before the listener runs, so the listener sees no ripple running.
        if (elapsed >= RIPPLE_DURATION) {
            activeRipple = null;
            if (rippleListener != null) {
                rippleListener.onRipple(this);
            }
            return;
        }
        // The radius grows in a straight line up to the larger side. For a 200×100 view at 75 ms
        // it is 200 × 75 / 300 = 50 px.
        float radius = Math.max(getWidth(), getHeight()) * elapsed / (float) RIPPLE_DURATION;
        canvas.drawCircle(ripple.x, ripple.y, radius, ripplePaint);
        // Keeps frames coming. Once the ripple ends, nothing is reposted and drawing stops.
        postOnAnimation(invalidator);
    }

    /**
     * Fixed start point and time of one ripple; a new long press replaces it instead of changing
     * it.
     */
    static final class Ripple {
        final float x;
        final float y;
        final long startTime;

        Ripple(float x, float y, long startTime) {
            this.x = x;
            this.y = y;
            this.startTime = startTime;
        }
    }
}
