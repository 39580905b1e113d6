/*
 * Paints a filled dot centred in the view, with a glow from a shadow layer of shadowRadius in
 * shadowColor, and when outCircle is set a ring of the same colour around a smaller dot. Each
 * setter stores its value and calls invalidate so the next draw uses it.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour dot; the selected one gets an outer ring and a glow in its shadow colour.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private boolean outCircle;
    private int shadowColor = Color.TRANSPARENT;
    private float shadowRadius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shadow layers on shapes are drawn reliably only when rendering in software, so this view
        // renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public boolean isOutCircle() {
        return outCircle;
    }

    public void setOutCircle(boolean outCircle) {
        this.outCircle = outCircle;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Leaves shadowRadius of room on the tighter side, so the glow fits inside the view.
        float r = Math.min(cx, cy) - shadowRadius;
        // With outCircle, the ring is r/8 wide and the dot shrinks to r - 2·ring, leaving a gap of
        // one ring width; e.g. r = 40 gives ring 5, dot radius 30 and a stroke centred at 37.5
        // that covers 35 to 40.
        float ring = r / 8;
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, outCircle ? r - 2 * ring : r, paint);
        // Cleared before the ring is drawn, so only the filled dot casts the glow.
        paint.clearShadowLayer();
        if (outCircle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            canvas.drawCircle(cx, cy, r - ring / 2, paint);
        }
    }
}
