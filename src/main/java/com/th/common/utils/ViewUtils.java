/*
 * Click and touch helpers for views. MultiClickListener counts rapid clicks and calls back on
 * reaching a target count. ThrottleClickListener drops clicks either through one process-wide flag
 * turned back on by a posted runnable, or per view through ClickThrottleUtils. The bind methods
 * wrap a plain OnClickListener in a ThrottleClickListener, the global variants with the flag and
 * the local ones with the per-view map. A single shared TouchFeedbackListener reads alpha and
 * scale values that setTouchAlpha and setTouchScale store in view tags, and applies them on press
 * and release. expandTouchAreaBy widens a view's hit rectangle through a TouchDelegate on its
 * parent.
 */
package com.th.common.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class ViewUtils {

    /**
     * Tag keys for View.setTag(int, Object): the two alpha keys hold the pressed and released
     * alpha, the scale key holds a delta added to 1 while pressed.
     */
    public static final int TAG_ALPHA_PRESSED_KEY = -2;
    public static final int TAG_ALPHA_RELEASED_KEY = -3;

    public static final int TAG_SCALE_KEY = -1;
    /**
     * Added to 1 on press, so a pressed view shrinks to 0.94.
     */
    public static final float SCALE_DOWN_FACTOR = -0.06f;
    public static final float SCALE_UP_FACTOR = 0.9f;
    public static final float ALPHA_PRESSED = 0.8f;

    public static final long DEFAULT_CLICK_INTERVAL = 500L;
    public static final int MULTI_CLICK_MIN = 4;
    public static final int MULTI_CLICK_MAX = 5;
    public static final float ALPHA_DIM = 0.9f;

    /**
     * 工具类不需要实例化
     *
     */
    public ViewUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public abstract static class MultiClickListener implements View.OnClickListener {
        public static final long DEFAULT_INTERVAL = 666;
        public final int clickTimes;
        public final long intervalMillis;
        public int clickCount;
        public long lastClickTime;

        public MultiClickListener(int clickTimes) {
            this(clickTimes, DEFAULT_INTERVAL);
        }

        public MultiClickListener(int clickTimes, long intervalMillis) {
            this.clickTimes = clickTimes;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void onClick(final View v) {
            // A target of 1 or less calls onClickReached on every click without counting.
            if (this.clickTimes <= 1) {
                this.onClickReached(v);
                return;
            }
            final long now = System.currentTimeMillis();
            // Example with clickTimes 3 and interval 666: clicks at 0, 300 and 600 ms report
            // counts 1 and 2 and then reach the target; a fourth at 900 goes past 3 and restarts
            // at 1, and any gap of 666 ms or more also restarts at 1.
            if (now - this.lastClickTime < this.intervalMillis) {
                this.clickCount++;
                if (this.clickCount == this.clickTimes) {
                    this.onClickReached(v);
                } else if (this.clickCount < this.clickTimes) {
                    this.onCountedClick(v, this.clickCount);
                } else {
                    this.clickCount = 1;
                    this.onCountedClick(v, this.clickCount);
                }
            } else {
                this.clickCount = 1;
                this.onCountedClick(v, this.clickCount);
            }
            // Updated on every click, so the interval is measured between consecutive clicks, not
            // from the first click of a run.
            this.lastClickTime = now;
        }

        public abstract void onCountedClick(View v,
                                            int count);

        public abstract void onClickReached(View v);
    }

    /**
     * 防止View 重复点击
     */
    public abstract static class ThrottleClickListener implements View.OnClickListener {

        public long delayMillis;
        public boolean useGlobalLock;

        /**
         * Static, so all listeners using the global lock share one flag and one reset runnable; a
         * click on one view blocks clicks on the others until the reset runs.
         */
        public static boolean globalEnabled = true;

        public static final Runnable resetRunnable = new Runnable() {
            @Override
            public void run() {
                setGlobalEnabled(true);
            }
        };

        public ThrottleClickListener() {
            this(true, DEFAULT_CLICK_INTERVAL);
        }

        public ThrottleClickListener(boolean useGlobalLock) {
            this(useGlobalLock, DEFAULT_CLICK_INTERVAL);
        }

        public ThrottleClickListener(long delayMillis) {
            this(true, delayMillis);
        }

        public ThrottleClickListener(boolean useGlobalLock, long delayMillis) {
            this.useGlobalLock = useGlobalLock;
            this.delayMillis = delayMillis;
        }

        public static boolean setGlobalEnabled(boolean enabled) {
            return globalEnabled = enabled;
        }

        /**
         * Returns ClickThrottleUtils' answer, which is true when the click is allowed, so onClick
         * goes ahead on true.
         */
        public static boolean isThrottled(@NonNull final View v, long delayMillis) {
            return ClickThrottleUtils.isClickAllowedWithin(v, delayMillis);
        }

        @Override
        public final void onClick(final View v) {
            if (this.useGlobalLock) {
                if (globalEnabled) {
                    globalEnabled = false;
                    // The reset is posted before the callback runs, so the flag is turned back on
                    // even if onThrottledClick throws.
                    v.postDelayed(resetRunnable, this.delayMillis);
                    this.onThrottledClick(v);
                }
                // Clicks arriving while the flag is off are dropped without any callback.
                return;
            }
            if (isThrottled(v, this.delayMillis)) {
                this.onThrottledClick(v);
            }
        }

        public abstract void onThrottledClick(View v);
    }

    public static void bindClickListeners(final View[] viewArray, final boolean useGlobalLock, @IntRange(from = 0) final long delayMillis,
                                          final View.OnClickListener listener) {
        // A null or empty array or a null listener does nothing, and null entries are skipped;
        // each view gets its own wrapper around the shared listener.
        if (viewArray == null || viewArray.length == 0 || listener == null) {
            return;
        }
        for (final View v : viewArray) {
            if (v != null) {
                v.setOnClickListener(new ThrottleClickListener(useGlobalLock, delayMillis) {
                    @Override
                    public void onThrottledClick(final View v) {
                        listener.onClick(v);
                    }
                });
            }
        }
    }

    public static void bindGlobalThrottledClick(final View view, @IntRange(from = 0) final long delayMillis,
                                                final View.OnClickListener listener) {
        bindGlobalThrottledClicks(new View[]{view}, delayMillis, listener);
    }

    public static void bindDefaultClick(final View view, final View.OnClickListener listener) {
        bindDefaultClicks(new View[]{view}, listener);
    }

    public static void bindGlobalThrottledClicks(final View[] viewArray, @IntRange(from = 0) final long delayMillis,
                                                 final View.OnClickListener listener) {
        bindClickListeners(viewArray, true, delayMillis, listener);
    }

    public static void bindDefaultClicks(final View[] viewArray, final View.OnClickListener listener) {
        // Default clicks use the global lock with a 500 ms interval.
        bindGlobalThrottledClicks(viewArray, DEFAULT_CLICK_INTERVAL, listener);
    }

    public static class TouchFeedbackListener implements View.OnTouchListener {

        public static TouchFeedbackListener getInstance() {
            return SingletonHolder.getInstance();
        }

        public static class SingletonHolder {

            /**
             * Created when the holder class is first initialized, so every view shares this one
             * listener and it keeps no per-view state.
             */
            public static final TouchFeedbackListener INSTANCE = new TouchFeedbackListener();

            public static TouchFeedbackListener getInstance() {
                return INSTANCE;
            }
        }

        public final void setTagAlpha(final View view, final boolean pressed) {
            final Object tag = view.getTag(pressed ? TAG_ALPHA_PRESSED_KEY : TAG_ALPHA_RELEASED_KEY);
            // Tags that are missing or not Float leave the alpha unchanged.
            if (!(tag instanceof Float)) {
                return;
            }
            view.setAlpha((Float) tag);
        }

        public final void animateScale(final View view, final boolean pressed) {
            final Object tag = view.getTag(TAG_SCALE_KEY);
            if (!(tag instanceof Float)) {
                return;
            }
            // Release always animates back to scale 1; press scales to 1 plus the tag value.
            float scale = 1;
            if (pressed) {
                scale += (Float) tag;
            }
            view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        }

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                this.animateScale(view, true);
                this.setTagAlpha(view, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.animateScale(view, false);
                this.setTagAlpha(view, false);
            }
            // Returning false lets the event go on to the view's own handling, so clicks still
            // fire.
            return false;
        }
    }

    public static void setTouchAlpha(final View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setTag(TAG_ALPHA_PRESSED_KEY, alpha);
        // The released alpha is taken from the view at setup time; any alpha changed later is
        // replaced by this value on release.
        view.setTag(TAG_ALPHA_RELEASED_KEY, view.getAlpha());
        // Being clickable makes the view consume ACTION_DOWN and so receive the later UP or
        // CANCEL, which the listener needs because it returns false itself.
        view.setClickable(true);
        // Replaces any OnTouchListener already set; alpha and scale use the same listener, so both
        // can be set on one view.
        view.setOnTouchListener(TouchFeedbackListener.getInstance());
    }

    public static void applyTouchAlpha(final View... views) {
        applyTouchAlphas(views, null);
    }

    public static void applyTouchAlphas(final View[] views, float[] alphas) {
        if (views == null || views.length == 0) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            // A null or short alphas array falls back to ALPHA_PRESSED (0.8) for the remaining
            // views.
            if (alphas == null || i >= alphas.length) {
                setTouchAlpha(views[i], ALPHA_PRESSED);
            } else {
                setTouchAlpha(views[i], alphas[i]);
            }
        }
    }

    public static void setTouchScale(final View view, float scale) {
        if (view == null) {
            return;
        }
        view.setTag(TAG_SCALE_KEY, scale);
        view.setClickable(true);
        view.setOnTouchListener(TouchFeedbackListener.getInstance());
    }

    public static void applyTouchScale(final View... views) {
        applyTouchScales(views, null);
    }

    public static void applyTouchScales(final View[] views, float[] scales) {
        if (views == null || views.length == 0) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            if (scales == null || i >= scales.length) {
                // Views beyond the scales array, or every view when it is null, get
                // SCALE_DOWN_FACTOR.
                setTouchScale(views[i], SCALE_DOWN_FACTOR);
            } else {
                setTouchScale(views[i], scales[i]);
            }
        }
    }

    public static void bindLocalThrottledClick(final View view, @IntRange(from = 0) final long delayMillis,
                                               final View.OnClickListener listener) {
        bindLocalThrottledClicks(new View[]{view}, delayMillis, listener);
    }

    public static void bindLocalDefaultClick(final View view, final View.OnClickListener listener) {
        bindLocalDefaultClicks(new View[]{view}, listener);
    }

    public static void bindLocalThrottledClicks(final View[] viewArray, @IntRange(from = 0) final long delayMillis,
                                                final View.OnClickListener listener) {
        bindClickListeners(viewArray, false, delayMillis, listener);
    }

    public static void bindLocalDefaultClicks(final View[] viewArray, final View.OnClickListener listener) {
        // Local default clicks throttle each view on its own, with a 500 ms interval.
        bindLocalThrottledClicks(viewArray, DEFAULT_CLICK_INTERVAL, listener);
    }

    /**
     * View touch area expansion.
     */
    public static void expandTouchArea(@NonNull final View view, final int expandTouchWidth) {
        expandTouchAreaBy(view, expandTouchWidth, expandTouchWidth, expandTouchWidth, expandTouchWidth);
    }

    /**
     * View touch area expansion.
     */
    public static void expandTouchAreaBy(@NonNull final View view, final int top, final int left, final int right, final int bottom) {
        // The parameter order is top, left, right, bottom; a view with no parent is left
        // unchanged.
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted on the parent so the hit rectangle is read after layout has set the view's
        // bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds only one TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's expansion.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
