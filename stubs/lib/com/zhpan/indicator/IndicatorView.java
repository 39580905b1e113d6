// Stands for zhpan IndicatorView: one dot per banner page, the current one drawn in the checked
// colour; slide mode 0 jumps on selection, any other follows the swipe.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    /**
     * Colours, dot size and gap are fixed in this stub, unlike the library's view, which lets each
     * be set and can also draw dash and rounded-rectangle styles.
     */
    private static final int NORMAL_COLOR = 0xFFD8D8D8, CHECKED_COLOR = 0xFF6C6D72;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int pageSize;
    private int slideMode;
    private int position;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void onPageScrolled(int position, float positionOffset) {
        // Every non-zero mode slides the same round dot in this stub, unlike the library, which
        // draws its worm, scale and colour modes differently.
        if (slideMode == 0) return;
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        if (slideMode != 0) return;
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageSize * 2 * radius + Math.max(0, pageSize - 1) * gap);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 0) return;
        float step = 2 * radius + gap;
        float start = (getWidth() - (pageSize * step - gap)) / 2 + radius;
        float cy = getHeight() / 2f;
        paint.setColor(NORMAL_COLOR);
        for (int i = 0; i < pageSize; i++) canvas.drawCircle(start + i * step, cy, radius, paint);
        paint.setColor(CHECKED_COLOR);
        canvas.drawCircle(start + Math.min(position + offset, pageSize - 1) * step, cy, radius, paint);
    }
}
