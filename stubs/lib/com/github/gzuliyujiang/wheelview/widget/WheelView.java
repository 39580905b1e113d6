// Stands for AndroidPicker's WheelView: a vertical list of items (shown by toString) with the
// current one in the middle, highlighted. A vertical drag moves the selection and reports it
// through onWheelSelected when the finger lifts; scrollTo and smoothScrollTo select silently.
package com.github.gzuliyujiang.wheelview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int NORMAL_COLOR = 0xFF999999, SELECTED_COLOR = 0xFF333333, LINE_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<?> data = Collections.emptyList();
    private OnWheelChangedListener listener;
    private ValueAnimator animator;
    private int currentPosition;
    private int defaultPosition;
    private int touchDownPosition;
    /** How far the items are drawn below their resting place, in pixels. */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        itemHeight = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        scrollTo(defaultPosition);
        requestLayout();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    /** Selects position now and again whenever new data is set. */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
        scrollTo(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void scrollTo(int position) {
        if (animator != null) animator.cancel();
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /** Selects position at once and slides the items there. */
    public void smoothScrollTo(int position) {
        int from = currentPosition;
        scrollTo(position);
        animator = ValueAnimator.ofFloat((currentPosition - from) * itemHeight, 0);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        setMeasuredDimension(
                resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
        paint.setColor(LINE_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        float baselineShift = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - currentPosition) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollTo(currentPosition);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                touchDownPosition = currentPosition;
                if (listener != null) listener.onWheelScrollStateChanged(this, 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && currentPosition > 0) {
                    currentPosition--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && currentPosition < data.size() - 1) {
                    currentPosition++;
                    offset += itemHeight;
                }
                if (currentPosition == 0) offset = Math.min(offset, 0);
                if (currentPosition >= data.size() - 1) offset = Math.max(offset, 0);
                if (listener != null) listener.onWheelScrolled(this, (int) offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, 0);
                    if (currentPosition != touchDownPosition) listener.onWheelSelected(this, currentPosition);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
