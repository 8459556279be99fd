/*
 * Draws a full track ring and, on top of it, a round-capped arc starting at the top of the ring.
 * Its sweep is the progress percentage of 360 degrees. setProgress stores the value and asks for a
 * redraw; targetProgress and animator are fields set by the dialog.
 */
package com.welrovan.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.plauncher.R;

/**
 * Ring with an arc for the share of memory in use, in percent. The dialog sets targetProgress and
 * animator; ClearAdCircleAnimatorListener moves the progress.
 */
public class ClearAdCircle extends View {

    float targetProgress;

    ValueAnimator animator;

    private float progress;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels; at density 2 this is a 20 px stroke.
        final float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.clear_circle_track));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.clear_circle_arc));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half the stroke width keeps the ring
        // inside the view. A 20 px stroke gives a 10 px inset.
        final float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top. Progress 25 sweeps 90 degrees clockwise, and 100 closes the
        // ring.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, arcPaint);
    }
}
