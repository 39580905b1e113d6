/*
 * Wraps an inflated fragment_qc_light layout: a LinearLayout root with fourteen required child
 * views. These include three QcSelectView items, three ConstraintLayout containers, three picker
 * views (HSVRingColorView, TempArcView, ColorWheelView), a RecyclerView, an RGBGroup and a
 * RangeSeekBar with its icon and label. The inflate overloads build the view tree and pass it to
 * bind, which resolves each child by id in a fixed order and only then calls the constructor. A
 * caller holding an already inflated view can call bind alone, and getRoot hands back the
 * LinearLayout.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.QcSelectView;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TempArcView;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.qc.R;

public final class FragmentQcLightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBright;

    /**
     * Bound to iv_picker_ring, not picker_ring. The view with id picker_ring is the
     * HSVRingColorView in pickerRingColor.
     */
    @NonNull
    public final QcSelectView pickerRing;

    /**
     * Bound to iv_picker_ring_white. The id picker_ring_white belongs to the TempArcView in
     * pickerRingWhiteArc.
     */
    @NonNull
    public final QcSelectView pickerRingWhite;

    /**
     * Bound to iv_picker_wheel. The id picker_wheel belongs to the ColorWheelView in
     * pickerWheelView.
     */
    @NonNull
    public final QcSelectView pickerWheel;

    @NonNull
    public final ConstraintLayout layoutBright;

    @NonNull
    public final ConstraintLayout layoutColorCommon;

    @NonNull
    public final ConstraintLayout layoutColorPicker;

    @NonNull
    public final RecyclerView listCommonColor;

    /**
     * Holds the view with id picker_ring, so code that calls findViewById with that id gets this
     * HSVRingColorView rather than pickerRing.
     */
    @NonNull
    public final HSVRingColorView pickerRingColor;

    @NonNull
    public final TempArcView pickerRingWhiteArc;

    /**
     * Holds the view with id picker_wheel, which is separate from the QcSelectView bound to
     * iv_picker_wheel.
     */
    @NonNull
    public final ColorWheelView pickerWheelView;

    @NonNull
    public final RGBGroup rgbGroup;

    @NonNull
    public final RangeSeekBar sbBright;

    @NonNull
    public final TextView tvBright;

    /**
     * Assigns the fifteen references in parameter order without checks. Several parameters share a
     * type (three QcSelectView, three ConstraintLayout), so swapping two of them still compiles
     * but wires the wrong view to a field.
     */
    public FragmentQcLightBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBright, @NonNull QcSelectView pickerRing,
            @NonNull QcSelectView pickerRingWhite, @NonNull QcSelectView pickerWheel,
            @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutColorCommon,
            @NonNull ConstraintLayout layoutColorPicker, @NonNull RecyclerView listCommonColor,
            @NonNull HSVRingColorView pickerRingColor, @NonNull TempArcView pickerRingWhiteArc,
            @NonNull ColorWheelView pickerWheelView, @NonNull RGBGroup rgbGroup,
            @NonNull RangeSeekBar sbBright, @NonNull TextView tvBright) {
        this.rootView = rootView;
        this.ivBright = ivBright;
        this.pickerRing = pickerRing;
        this.pickerRingWhite = pickerRingWhite;
        this.pickerWheel = pickerWheel;
        this.layoutBright = layoutBright;
        this.layoutColorCommon = layoutColorCommon;
        this.layoutColorPicker = layoutColorPicker;
        this.listCommonColor = listCommonColor;
        this.pickerRingColor = pickerRingColor;
        this.pickerRingWhiteArc = pickerRingWhiteArc;
        this.pickerWheelView = pickerWheelView;
        this.rgbGroup = rgbGroup;
        this.sbBright = sbBright;
        this.tvBright = tvBright;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, so callers reach LinearLayout methods without a
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentQcLightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have no container to build params from
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQcLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params; attaching is done below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_qc_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQcLightBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first null, so one call reports a
            // single missing id even when several are absent.
            id = R.id.iv_bright;
            AppCompatImageView ivBright = ViewBindings.findChildViewById(rootView, id);
            if (ivBright == null) {
                break missingId;
            }

            id = R.id.iv_picker_ring;
            QcSelectView pickerRing = ViewBindings.findChildViewById(rootView, id);
            if (pickerRing == null) {
                break missingId;
            }

            id = R.id.iv_picker_ring_white;
            QcSelectView pickerRingWhite = ViewBindings.findChildViewById(rootView, id);
            if (pickerRingWhite == null) {
                break missingId;
            }

            id = R.id.iv_picker_wheel;
            QcSelectView pickerWheel = ViewBindings.findChildViewById(rootView, id);
            if (pickerWheel == null) {
                break missingId;
            }

            id = R.id.layout_bright;
            ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
            if (layoutBright == null) {
                break missingId;
            }

            id = R.id.layout_color_common;
            ConstraintLayout layoutColorCommon = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorCommon == null) {
                break missingId;
            }

            id = R.id.layout_color_picker;
            ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorPicker == null) {
                break missingId;
            }

            id = R.id.list_common_color;
            RecyclerView listCommonColor = ViewBindings.findChildViewById(rootView, id);
            if (listCommonColor == null) {
                break missingId;
            }

            // picker_ring is a different id from iv_picker_ring above. Each resolves to its own
            // view, and both must exist in the layout.
            id = R.id.picker_ring;
            HSVRingColorView pickerRingColor = ViewBindings.findChildViewById(rootView, id);
            if (pickerRingColor == null) {
                break missingId;
            }

            id = R.id.picker_ring_white;
            TempArcView pickerRingWhiteArc = ViewBindings.findChildViewById(rootView, id);
            if (pickerRingWhiteArc == null) {
                break missingId;
            }

            id = R.id.picker_wheel;
            ColorWheelView pickerWheelView = ViewBindings.findChildViewById(rootView, id);
            if (pickerWheelView == null) {
                break missingId;
            }

            id = R.id.rgb_group;
            RGBGroup rgbGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgbGroup == null) {
                break missingId;
            }

            id = R.id.sb_bright;
            RangeSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
            if (sbBright == null) {
                break missingId;
            }

            id = R.id.tv_bright;
            TextView tvBright = ViewBindings.findChildViewById(rootView, id);
            if (tvBright == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new FragmentQcLightBinding((LinearLayout) rootView, ivBright, pickerRing,
                    pickerRingWhite, pickerWheel, layoutBright, layoutColorCommon,
                    layoutColorPicker, listCommonColor, pickerRingColor, pickerRingWhiteArc,
                    pickerWheelView, rgbGroup, sbBright, tvBright);
        }
        // If iv_bright through layout_color_common are found but layout_color_picker is not, id
        // holds R.id.layout_color_picker at the break, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
