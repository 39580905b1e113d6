/*
 * Draws a scrolling column of adapter items around one float offset, the scroll distance in
 * pixels, where offset / rowHeight rounded gives the selected position. Touch drags change offset,
 * and release snaps it to a whole row and notifies the listener. Cyclic mode, on by default, wraps
 * positions through index() so the list repeats.
 */
package com.th.common.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import adapter.ArrayWheelAdapter;

/**
 * Vertical picker wheel: five rows, the middle one selected; dragging scrolls it and it settles on
 * the nearest row.
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int colorOut = Color.GRAY, colorCenter = Color.BLACK;
    /**
     * offset is pixels scrolled at one row height per item; lastY is the previous touch y, used
     * for the drag delta.
     */
    private float offset, lastY;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        // Height of one of the five visible rows, at least 1 so division works before layout, when
        // the height is still 0.
        return Math.max(1f, getHeight() / (float) ROWS);
    }

    public int getCurrentItem() {
        return index(Math.round(offset / rowHeight()));
    }

    public void setCurrentItem(int index) {
        // Clamped to 0..count-1. Before layout rowHeight() is 1, so offset holds the bare index
        // until onSizeChanged rescales it.
        offset = Math.max(0, Math.min(count() - 1, index)) * rowHeight();
        invalidate();
    }

    /** Row index for an unbounded position, or -1 outside a non-cyclic list. */
    private int index(int position) {
        int n = count();
        if (n == 0) return -1;
        // Double modulo keeps negatives in range: position -1 with 12 items gives ((-1 % 12) + 12)
        // % 12 = 11.
        if (cyclic) return ((position % n) + n) % n;
        return position < 0 || position >= n ? -1 : position;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recovers the selected row using the old height, then rescales: index 3 set before layout
        // has offset 3, and at height 500 it becomes 3 * 100 = 300.
        int current = Math.round(offset / Math.max(1f, oldh / (float) ROWS));
        offset = current * rowHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight();
        int first = (int) Math.floor(offset / h);
        paint.setTextSize(h * 0.5f);
        // Covers two rows above and three below the row at floor(offset / h), so partly scrolled
        // rows at both edges are filled.
        for (int p = first - ROWS / 2; p <= first + ROWS / 2 + 1; p++) {
            int i = index(p);
            if (i < 0) continue;
            float y = getHeight() / 2f + p * h - offset;
            // Only a row within half a row of the middle gets the centre colour.
            paint.setColor(Math.abs(y - getHeight() / 2f) < h / 2 ? colorCenter : colorOut);
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // y.
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                // Without wrapping, the offset stays between the first and last row.
                if (!cyclic) offset = Math.max(0, Math.min((count() - 1) * rowHeight(), offset));
                lastY = event.getY();
                invalidate();
                break;
            // Up, cancel and any other action snap to the nearest row and report it; -1, from an
            // empty list or a position outside a non-cyclic list, is not reported.
            default:
                float h = rowHeight();
                offset = Math.round(offset / h) * h;
                invalidate();
                if (listener != null && getCurrentItem() >= 0) listener.onItemSelected(getCurrentItem());
                break;
        }
        return true;
    }
}
