/*
 * Animates a radar. A ValueAnimator started by start() drives mAngle from 0 to 360 degrees every
 * two seconds, and each update redraws the view. onDraw always paints three concentric rings and
 * adds a 60-degree beam only while the animator runs. After stop() or detaching from the window,
 * only the rings remain.
 */
package com.pelvatix.diancaibao.v2.login.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar shown while the shop server is searched for on the LAN: rings and a sweeping beam that
 * turns while start() is in effect and stops at stop().
 */
public class RadarView extends View {
    private static final long SWEEP_DURATION = 2000;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBeamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mAngle;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mRingPaint.setColor(Color.parseColor("#FB9A38"));
        mBeamPaint.setColor(Color.parseColor("#66FB9A38"));
    }

    public void start() {
        // Calling start() again while it is sweeping keeps the current animator instead of
        // stacking a second one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(SWEEP_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropping the animator makes isScanning false, so the redraw that follows leaves out
            // the beam.
            mAnimator = null;
            invalidate();
        }
    }

    public boolean isScanning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator so it does not keep updating mAngle and invalidating a view
        // that is no longer attached.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width so the outer ring is not clipped at the view edge; the inner
        // rings sit at one and two thirds of this radius.
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, mRingPaint);
        }
        if (isScanning()) {
            // The wedge trails the angle: at mAngle 90 it spans 30 to 90 degrees, measured
            // clockwise from the three o'clock direction.
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, mAngle - 60, 60, true, mBeamPaint);
        }
    }
}
