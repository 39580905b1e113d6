/*
 * Paints a disc whose hue follows the angle around the centre and whose saturation rises from
 * white at the centre to full at the rim, and keeps the chosen colour as an HSV triple with value
 * pinned at 1. Touches move the thumb to the touched angle and distance and notify observers;
 * setColor also notifies them, while setColorWithoutEvent does not. addColorListener adds to the
 * observer list, and the other three listener setters replace every observer with one.
 */
package com.th.common.widget.sweepcolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Round colour picker: hue around the wheel, saturation from white at the centre to full at the
 * rim. Observers hear (color, fromUser, finished); finished is true when the touch ends.
 */
public class ColorWheelView extends View {
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorObserver> observers = new ArrayList<>();
    /**
     * Hue 0..360 and saturation 0..1, with value always 1; drawing, touches and getColor all read
     * this one array.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private boolean onlyUpdateOnTouchEventUp;

    public interface ColorObserver {
        void onColor(int color, boolean fromUser, boolean finished);
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
        thumbPaint.setColor(Color.WHITE);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Moves the picker to the colour; observers hear it, as a finished choice of the user only when
     * fromUser is set (setColorWithoutEvent moves it silently).
     */
    public void setColor(int color, boolean fromUser) {
        Color.colorToHSV(color, hsv);
        // Brightness is forced to full because the wheel shows only those colours; e.g. dark red
        // 0x800000 becomes (0, 1, 1), so getColor then returns pure red rather than the colour
        // passed in.
        hsv[2] = 1f;
        invalidate();
        // fromUser is passed as both the fromUser flag and the finished flag.
        notifyObservers(fromUser, fromUser);
    }

    public void addColorListener(ColorObserver observer) {
        // An observer that is already registered is not added a second time.
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeColorListener(ColorObserver observer) {
        observers.remove(observer);
    }

    /** Replaces all observers with this one. */
    public void setColorListener(ColorObserver observer) {
        observers.clear();
        observers.add(observer);
    }

    public void setOnColorSelectListener(ColorObserver observer) {
        setColorListener(observer);
    }

    public void setColorCallback(ColorObserver observer) {
        setColorListener(observer);
    }

    /** Moves the picker; no observer hears it, whatever fromUser says. */
    public void setColorWithoutEvent(int color, boolean fromUser) {
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        invalidate();
    }

    /** When true, observers hear only the colour where the touch ends. */
    public void setOnlyUpdateOnTouchEventUp(boolean onlyUp) {
        onlyUpdateOnTouchEventUp = onlyUp;
    }

    private void notifyObservers(boolean fromUser, boolean finished) {
        int color = getColor();
        // Iterates over a copy, so an observer may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (ColorObserver o : new ArrayList<>(observers)) o.onColor(color, fromUser, finished);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Kept at least 1 because RadialGradient rejects a radius of zero or less.
        float r = Math.max(1f, radius());
        // The colours are evenly spaced at 60° from 0°, the positive x axis, so the hue on screen
        // matches the HSV hue of the atan2 angle used in onTouchEvent.
        Shader hue = new SweepGradient(w / 2f, h / 2f, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
                Color.BLUE, Color.MAGENTA, Color.RED}, null);
        // White fading to transparent at the rim, drawn over the hues: pure white at the centre,
        // pure hue at the rim, which is the saturation axis.
        Shader white = new RadialGradient(w / 2f, h / 2f, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        canvas.drawCircle(cx, cy, r, wheelPaint);
        double a = Math.toRadians(hsv[0]);
        // The thumb sits saturation × r from the centre along the hue angle; e.g. hue 90,
        // saturation 0.5, r 100 puts it 50 px straight below the centre, since y grows downward.
        canvas.drawCircle(cx + (float) Math.cos(a) * hsv[1] * r, cy + (float) Math.sin(a) * hsv[1] * r, 12, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // atan2 gives -180..180 and the +360, % 360 step maps it into 0..360; e.g. a touch
        // straight above the centre gives -90, stored as 270.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        // Distance over radius, capped at 1, so a touch outside the disc picks the fully saturated
        // colour at that angle.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        invalidate();
        int action = event.getAction();
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // With onlyUpdateOnTouchEventUp set, down and move events only redraw the thumb, and
        // observers hear just the final up or cancel, with finished true.
        if (up || !onlyUpdateOnTouchEventUp) notifyObservers(true, up);
        // Stops the parent from taking over the gesture while the finger is down, and lets it
        // intercept again on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(!up);
        return true;
    }
}
