/*
 * Checks that RippleView starts one ripple on a long press at the touch point, keeps that ripple
 * through drawing and further presses, and clears it and calls its listener once the ripple
 * duration has passed. Touches are sent straight to the view. Time moves only when the test idles
 * the main looper, so the pending long-press check and the ripple end run at known points.
 */
package com.example.search.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RippleViewTest {
    /**
     * Incremented by the listener lambda; the test expects it to stay 0 until the ripple has run
     * its full duration.
     */
    private int ripples;

    /**
     * Sends only ACTION_DOWN at (5, 6), then idles the main looper 10 ms past the long-press
     * timeout so the delayed long-press callback is due and runs.
     */
    private static void longPress(RippleView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 6, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, TimeUnit.MILLISECONDS);
    }

    @Test
    public void longPressRipplesOnceAndTellsListener() {
        RippleView view = new RippleView(RuntimeEnvironment.getApplication());
        view.setRippleListener(r -> ripples++);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        longPress(view);
        // The ripple is expected to start at the touch x of 5.
        RippleView.Ripple ripple = view.activeRipple;
        assertNotNull(ripple);
        assertEquals(5f, ripple.x, 0f);
        assertTrue(view.longPressed);
        view.draw(canvas);
        // Drawing part way through must not end the ripple; the same Ripple object is still active
        // afterwards.
        assertSame(ripple, view.activeRipple);

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 6, 0));
        assertFalse(view.longPressed);
        // A second long press while the first ripple runs must not replace it, and the listener is
        // still not called.
        longPress(view);
        assertSame(ripple, view.activeRipple);
        assertEquals(0, ripples);

        // Only after RIPPLE_DURATION has passed does a draw end the ripple: it is cleared and the
        // listener has fired exactly once.
        ShadowLooper.idleMainLooper(RippleView.RIPPLE_DURATION, TimeUnit.MILLISECONDS);
        view.draw(canvas);
        assertNull(view.activeRipple);
        assertEquals(1, ripples);
    }
}
