/*
 * Dims an activity's content except for a rectangle over one target view, and places a tip layout
 * above or below that rectangle. show measures the target against the content root, inflates the
 * tip, wires its button listeners and attaches this view. dispatchDraw paints the mask around the
 * rectangle found in show, and dismiss detaches the view.
 */
package com.th.mask;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Guide overlay over an activity: dims the screen except the highlighted view and shows a tip
 * layout next to it; the tip's buttons get the listeners added for their ids.
 */
public class GuideMask extends FrameLayout implements GuideHost {

    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Keyed by view id within the tip layout; adding an id again replaces the earlier listener.
     */
    private final SparseArray<OnTopViewClickListener<GuideHost>> listeners = new SparseArray<>();
    private RectF hole;
    private View target;
    private int topLayout;
    private View topView;

    public GuideMask(Activity activity) {
        super(activity);
        this.activity = activity;
        paint.setColor(0xCC000000);
        // A clickable view consumes the touches it gets, so taps on the mask do not reach the
        // views beneath it.
        setClickable(true);
    }

    public GuideMask highlight(View view) {
        target = view;
        return this;
    }

    public GuideMask setMaskColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Layout of the tip shown beside the highlighted view. */
    public GuideMask setTopView(int layoutRes) {
        topLayout = layoutRes;
        return this;
    }

    public GuideMask addOnTopViewClickListener(int id, OnTopViewClickListener<GuideHost> listener) {
        listeners.put(id, listener);
        return this;
    }

    public <V extends View> V findTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        int[] origin = new int[2], at = new int[2];
        root.getLocationInWindow(origin);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (target != null) {
            target.getLocationInWindow(at);
            // Window coordinates minus the root's origin give the target's position inside the
            // overlay. For example, a root at (0, 80) and a 100×50 target at (40, 300) give a hole
            // from (40, 220) to (140, 270).
            float left = at[0] - origin[0], top = at[1] - origin[1];
            hole = new RectF(left, top, left + target.getWidth(), top + target.getHeight());
            // With a root height of 1000, centerY 245 is in the upper half, so the tip hangs from
            // topMargin 270, just below the hole. In the lower half, bottomMargin (height minus
            // hole.top) ends the tip just above the hole.
            if (hole.centerY() < root.getHeight() / 2f) {
                tipParams.gravity = Gravity.TOP;
                tipParams.topMargin = (int) hole.bottom;
            } else {
                tipParams.gravity = Gravity.BOTTOM;
                tipParams.bottomMargin = (int) (root.getHeight() - hole.top);
            }
        }
        // A layout id of 0 means no tip is inflated and no listeners are bound.
        if (topLayout != 0) {
            topView = LayoutInflater.from(activity).inflate(topLayout, this, false);
            addView(topView, tipParams);
            for (int i = 0; i < listeners.size(); i++) {
                View button = topView.findViewById(listeners.keyAt(i));
                OnTopViewClickListener<GuideHost> listener = listeners.valueAt(i);
                // Ids absent from the tip are skipped. The listener receives this mask as host, so
                // it can dismiss it.
                if (button != null) button.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        // Does nothing when the mask is not attached.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // EVEN_ODD fill leaves the area covered by both rectangles unpainted, so the target shows
        // through. Drawing before super keeps the tip above the mask.
        if (hole != null) path.addRect(hole, Path.Direction.CW);
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }
}
