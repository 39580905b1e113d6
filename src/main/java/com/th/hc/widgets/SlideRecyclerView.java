/*
 * A RecyclerView whose rows can be dragged sideways to reveal a back view, with one row open at a
 * time. On down, onInterceptTouchEvent finds the touched row's adapter position and caches that
 * row and its slide range, which is the width of its second child. It then claims the gesture once
 * a horizontal fling or drag passes the set thresholds. onTouchEvent scrolls the cached row with
 * the finger and, on release, starts the Scroller to snap the row fully open or shut;
 * computeScroll plays that back frame by frame. Both handlers share one lazily created
 * VelocityTracker, and the list needs a LinearLayoutManager because of the casts.
 */
package com.th.hc.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    public static final String TAG = "SlideRecyclerView";
    /**
     * Both constants are -1, so slidePos can be compared with NO_SLIDE_POSITION after being set
     * from findChildPosition. slideRange also uses it to mean "row cannot slide".
     */
    public static final int NO_SLIDE_POSITION = -1;
    public static final int INVALID_POSITION = -1;
    public static final int MIN_FLING_VELOCITY = 600;// pixels per second

    public Scroller scroller;
    /**
     * Kept between calls so that findChildPosition does not allocate a Rect on every down event.
     */
    public Rect childHitRect;
    public int touchSlop;// 判定为拖动的最小移动像素数

    public int slidePos;// 当前滑动项的位置
    public int slideRange;// 当前滑动项的可滑动范围
    public ViewGroup slideView;// 当前滑动项

    public float touchStartX, touchStartY;
    public VelocityTracker velocityTracker;
    public boolean isSliding;
    /**
     * Unlike touchStartX, this is updated on every move, so dx in onTouchEvent is the change since
     * the last event and not since the down.
     */
    public float downX;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        addVelocityMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running snap, so the drag starts from the row's current
                // scroll.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                touchStartX = x;
                touchStartY = y;
                slidePos = findChildPosition(x, y);
                if (slidePos != NO_SLIDE_POSITION) {
                    View historySlideView = slideView;
                    // Adapter position minus the first visible position gives the child index;
                    // position 7 with first visible 5 is child 2.
                    slideView = (ViewGroup) getChildAt(slidePos - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Touching a different row shuts the one touched before, which keeps at most
                    // one row open.
                    if (historySlideView != null && slideView != historySlideView) {
                        if (historySlideView.getScrollX() != 0) {
                            historySlideView.scrollTo(0, 0);
                        }
                    }
                    // 一定要children child view中必须只有前景, 后景view 即topview和bottomview
                    if (slideView.getChildCount() == 2) {
                        // The second child's width is the hidden part that can be revealed; rows
                        // with any other child count get -1 and never move.
                        slideRange = slideView.getChildAt(1).getWidth();
                    } else {
                        slideRange = NO_SLIDE_POSITION;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give pixels per second, the unit of MIN_FLING_VELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // Returning true takes the rest of the gesture away from the children and sends it
                // to onTouchEvent, with isSliding marking it as a slide.
                if (Math.abs(xVelocity) > MIN_FLING_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSliding = true;
                    return true;
                }
                float deltaX = x - touchStartX;
                // With touchSlop 8, a move of 10 px across and 3 px down is claimed, while 10 px
                // across and 12 px down is not.
                if (Math.abs(deltaX) >= touchSlop && Math.abs(deltaX) > Math.abs(y - touchStartY)) {
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While no slide is active, every event shuts the open row and is passed to the normal
        // list handling.
        if (!isSliding || slidePos == NO_SLIDE_POSITION) {
            closeOpenedItem();// 因为一次只能开启一个itemView，所以滑动其他的itemView则先关闭之前打开的itemView
            recycleVelocityTracker();
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        addVelocityMovement(event);
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                if (slideRange != NO_SLIDE_POSITION) {
                    float dx = downX - x;// + : 左滑 , - : 右
                    // A step that would pass either end is dropped, not clamped. With a range of
                    // 200, scrollX 190 and dx 20, the total 210 exceeds 200, so the row does not
                    // move, yet downX is still updated.
                    if (slideView.getScrollX() + dx <= slideRange && slideView.getScrollX() + dx > 0) {
                        slideView.scrollBy((int) dx, 0);
                    }
                    downX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (slideRange != NO_SLIDE_POSITION) {
                    int scrollX = slideView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fast leftward fling opens the row and a fast rightward fling shuts it; the
                    // duration in milliseconds equals the distance, so range 200 from scrollX 50
                    // scrolls 150 px in 150 ms.
                    if (velocityTracker.getXVelocity() < -MIN_FLING_VELOCITY) {
                        scroller.startScroll(scrollX, 0, slideRange - scrollX, 0, Math.abs(slideRange - scrollX));
                    } else if (velocityTracker.getXVelocity() >= MIN_FLING_VELOCITY) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (scrollX >= slideRange / 2) {
                        scroller.startScroll(scrollX, 0, slideRange - scrollX, 0, Math.abs(slideRange - scrollX));
                    } else {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                    // Redrawing makes the framework call computeScroll, which moves slideView
                    // along the scroller.
                    invalidate();
                }
                // Only the gesture state is reset; slideView stays cached so computeScroll and
                // closeOpenedItem can still act on it.
                slideRange = -1;
                isSliding = false;
                slidePos = NO_SLIDE_POSITION;
                recycleVelocityTracker();
                break;
        }

        return true;
    }

    public final void addVelocityMovement(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Scans children from last to first and returns the first visible child whose hit rect holds
     * the point, as first visible position plus child index. It returns INVALID_POSITION with no
     * layout manager or when no child is hit.
     */
    public int findChildPosition(final int x, final int y) {
        if (getLayoutManager() == null) {
            return INVALID_POSITION;
        }
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = childHitRect;
        if (frame == null) {
            frame = new Rect();
            childHitRect = frame;
        }
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies the current scroller offset to the cached row and redraws until the snap is
            // finished.
            slideView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void closeOpenedItem() {
        if (slideView != null && slideView.getScrollX() != 0) {
            slideView.scrollTo(0, 0);
        }
    }

    /**
     * The tracker is cleared, returned to the pool and nulled, so the next addVelocityMovement
     * obtains a fresh one.
     */
    public final void recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

}
