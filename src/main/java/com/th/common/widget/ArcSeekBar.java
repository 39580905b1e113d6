/*
 * Draws a 270° ring shaded in 30 steps from a warm white to a cold white, with a white thumb at
 * the current progress, and turns touches on the ring into a progress from 0 to 255. Every change
 * goes through the private setProgress, which clamps the value, redraws and tells the listener;
 * touches pass fromUser true and the public setter passes false. getColor blends the same two end
 * colours linearly by progress / 255, so it returns the shade of the ring under the thumb.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Cold/warm white arc: a 270° ring from warm (progress 0) to cold (progress 255) with a thumb.
 */
public class ArcSeekBar extends View {
    public static final int MAX = 255;
    private static final int WARM = Color.rgb(255, 147, 41), COLD = Color.rgb(201, 226, 255);
    /**
     * Angles are in degrees clockwise from the positive x axis, as Canvas uses them: the ring
     * starts at 135° (lower left) and runs 270° to 45° (lower right), which leaves the gap at the
     * bottom.
     */
    private static final float START = 135f, SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = MAX / 2;
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(ArcSeekBar seekBar, int progress, boolean isUser);

        void onStartTrackingTouch(ArcSeekBar seekBar);

        void onStopTrackingTouch(ArcSeekBar seekBar);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Out-of-range values are clamped, e.g. 300 becomes 255 and -4 becomes 0; the listener is
        // called even when the clamped value equals the old one.
        progress = Math.max(0, Math.min(MAX, value));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    /** The white shade at the current progress. */
    public int getColor() {
        float f = progress / (float) MAX;
        return Color.rgb(mix(Color.red(WARM), Color.red(COLD), f), mix(Color.green(WARM), Color.green(COLD), f),
                mix(Color.blue(WARM), Color.blue(COLD), f));
    }

    private static int mix(int a, int b, float f) {
        // Linear blend rounded to the nearest int, e.g. a = 255, b = 201, f = 0.5 gives 228.
        return Math.round(a + (b - a) * f);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, and the radius takes one whole stroke off
        // half that side, so the ring, which spreads half a stroke to each side of r, stays inside
        // the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(stroke);
        int steps = 30;
        for (int i = 0; i < steps; i++) {
            paint.setColor(Color.rgb(mix(Color.red(WARM), Color.red(COLD), i / (float) steps),
                    mix(Color.green(WARM), Color.green(COLD), i / (float) steps), mix(Color.blue(WARM), Color.blue(COLD), i / (float) steps)));
            // Each of the 30 segments covers its 9° share plus 1°, so neighbouring segments
            // overlap and no seam shows between them.
            canvas.drawArc(oval, START + SWEEP * i / steps, SWEEP / steps + 1, false, paint);
        }
        // Progress 0 puts the thumb at 135° and progress 255 at 405°, which is the same point as
        // 45°.
        double a = Math.toRadians(START + SWEEP * progress / MAX);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + r * (float) Math.cos(a), cy + r * (float) Math.sin(a), stroke / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        double deg = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        // Converts the touch angle into degrees along the ring from its start, in 0..360; e.g. a
        // touch straight right of centre (0°) gives (0 - 135 + 720) % 360 = 225, and progress
        // round(225 / 270 × 255) = 213. A touch in the bottom gap gives more than 270 and leaves
        // progress unchanged, though the start and stop callbacks still fire.
        double along = (deg - START + 720) % 360;
        if (along <= SWEEP) setProgress((int) Math.round(along / SWEEP * MAX), true);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (listener != null) listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
