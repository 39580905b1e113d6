/*
 * Wraps an inflated fragment_qc_mode_builtin layout with a NestedScrollView root and ten required
 * children. These are a WheelView from the gzuliyujiang wheelview library, a ConstraintLayout with
 * id layout_wheel, and two matching groups (each a ConstraintLayout, an ImageView, a RangeSeekBar
 * and a TextView), one on bright ids and one on speed ids. The inflate overloads create the tree
 * and pass it to bind, which resolves each child by id before constructing the object. A caller
 * holding an inflated view may call bind directly.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.widget.RangeSeekBar;
import com.th.qc.R;

public final class FragmentQcModeBuiltinBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView ivBright;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final ConstraintLayout layoutBright;

    @NonNull
    public final ConstraintLayout layoutSpeed;

    @NonNull
    public final ConstraintLayout layoutWheel;

    /**
     * Bound to id picker_mode and typed as the library's WheelView, so its API comes from that
     * library rather than from this module's widgets.
     */
    @NonNull
    public final WheelView pickerMode;

    @NonNull
    public final RangeSeekBar sbBright;

    @NonNull
    public final RangeSeekBar sbSpeed;

    @NonNull
    public final TextView tvBright;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Stores references without checks. The bright and speed groups have identical types, so
     * swapping a bright argument with its speed counterpart compiles and silently crosses the two
     * groups.
     */
    public FragmentQcModeBuiltinBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivBright, @NonNull ImageView ivSpeed,
            @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutSpeed,
            @NonNull ConstraintLayout layoutWheel, @NonNull WheelView pickerMode,
            @NonNull RangeSeekBar sbBright, @NonNull RangeSeekBar sbSpeed,
            @NonNull TextView tvBright, @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.ivBright = ivBright;
        this.ivSpeed = ivSpeed;
        this.layoutBright = layoutBright;
        this.layoutSpeed = layoutSpeed;
        this.layoutWheel = layoutWheel;
        this.pickerMode = pickerMode;
        this.sbBright = sbBright;
        this.sbSpeed = sbSpeed;
        this.tvBright = tvBright;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root typed as NestedScrollView so callers avoid a cast.
        return rootView;
    }

    @NonNull
    public static FragmentQcModeBuiltinBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's own layout attributes have nothing to build params from
        // until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQcModeBuiltinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the lines below; parent only shapes layout params.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_qc_mode_builtin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQcModeBuiltinBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Each lookup stops the chain on null, so e.g. a layout missing both iv_speed and
            // tv_speed reports only iv_speed, which is tried earlier.
            id = R.id.iv_bright;
            ImageView ivBright = ViewBindings.findChildViewById(rootView, id);
            if (ivBright == null) {
                break missingId;
            }

            id = R.id.iv_speed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.layout_bright;
            ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
            if (layoutBright == null) {
                break missingId;
            }

            id = R.id.layout_speed;
            ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeed == null) {
                break missingId;
            }

            id = R.id.layout_wheel;
            ConstraintLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
            if (layoutWheel == null) {
                break missingId;
            }

            id = R.id.picker_mode;
            WheelView pickerMode = ViewBindings.findChildViewById(rootView, id);
            if (pickerMode == null) {
                break missingId;
            }

            id = R.id.sb_bright;
            RangeSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
            if (sbBright == null) {
                break missingId;
            }

            id = R.id.sb_speed;
            RangeSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sbSpeed == null) {
                break missingId;
            }

            id = R.id.tv_bright;
            TextView tvBright = ViewBindings.findChildViewById(rootView, id);
            if (tvBright == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // throws ClassCastException.
            return new FragmentQcModeBuiltinBinding((NestedScrollView) rootView, ivBright, ivSpeed,
                    layoutBright, layoutSpeed, layoutWheel, pickerMode, sbBright, sbSpeed, tvBright,
                    tvSpeed);
        }
        // id still holds the failing id, and its resource name is appended to the message so the
        // absent view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
