/*
 * Lays out the first child at the full width and the other children one after another to its
 * right, off screen, then reveals them by scrolling its own content horizontally. onMeasure sums
 * the widths of the menu children into limit, the farthest the row can scroll. A horizontal drag
 * past the touch slop is taken from the children and followed by scrollTo, clamped to 0..limit,
 * and on release the row animates fully open or fully shut at the halfway point.
 */
package com.th.common.widget.swiperv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row whose first child is the content; the other children form a menu to its right that a
 * leftward swipe reveals.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    /**
     * downX is where the gesture began and is used for the slop check; lastX is the previous x and
     * is used for each move's scroll step.
     */
    private float downX, lastX;
    private boolean dragging;
    private int limit;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Width of the menu, the farthest the content moves. */
    public int getLimit() {
        return limit;
    }

    /** True while the menu is swiped open. */
    public boolean isLeftSwipe() {
        return getScrollX() > 0;
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates scrollX from its current value to x over 200 ms, with vertical scroll held at
        // 0.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = 0;
        // limit is reset on every measure, so it follows the current menu children.
        limit = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                // The content child is measured at exactly the row's width; each menu child is
                // measured at up to that width, and their measured widths are summed into limit.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
                limit += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is the tallest child's, resolved against the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is stretched to the row's height; the menu starts at x equal to the
            // content's width, so it shows only once scrollX is above 0.
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only after horizontal movement exceeds the touch slop, so taps and small
        // moves still reach the children; from then on the parent is told not to intercept.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX; e.g. scrollX 0, lastX 300 and a new x of
                // 280 give 20, then clamped to 0..limit.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(limit, x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps by the halfway point; e.g. with limit 200, a release at 120 opens to 200
                // and a release at 90 closes to 0.
                smoothScrollTo(getScrollX() > limit / 2 ? limit : 0);
                break;
            default:
                break;
        }
        return true;
    }
}
