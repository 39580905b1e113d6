/*
 * Binds the dialog_select_color layout. It holds three picker widgets (HSVRingColorView,
 * TempArcView and ColorWheelView), three image views, two nested ConstraintLayout sections, a
 * common-color RecyclerView, an RGBGroup, and cancel and confirm texts. The inflate methods pass
 * the new tree to bind, which checks thirteen child IDs in a fixed order. bind breaks out on the
 * first missing ID and otherwise passes every view to the constructor. A returned binding
 * therefore has all fourteen fields set, the root included.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.TempArcView;
import com.th.common.widget.sweepcolor.ColorWheelView;

/** @noinspection ClassCanBeRecord*/
public final class DialogSelectColorBinding implements ViewBinding {
    /**
     * Holds the views of dialog_select_color. Most fields keep descriptive names that differ from
     * their layout IDs; the ID each one comes from is set in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the child ID constraintLayout, which is a separate view from the root. The root
     * is never looked up by ID, only cast.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from iv_picker_ring. ringImage, ringWhiteImage and wheelImage share one type, so only
     * the argument order in bind decides which ID ends up in which field.
     */
    @NonNull
    public final AppCompatImageView ringImage;

    @NonNull
    public final AppCompatImageView ringWhiteImage;

    @NonNull
    public final AppCompatImageView wheelImage;

    /**
     * Filled from layout_color_common. Together with pickerLayout (layout_color_picker) and
     * contentLayout, it is one of three ConstraintLayout children besides the root.
     */
    @NonNull
    public final ConstraintLayout commonColorLayout;

    @NonNull
    public final ConstraintLayout pickerLayout;

    @NonNull
    public final RecyclerView commonColorList;

    /**
     * Filled from picker_ring. pickerRingWhite is a TempArcView, not a second HSVRingColorView,
     * even though the two IDs differ only by the _white suffix.
     */
    @NonNull
    public final HSVRingColorView pickerRing;

    @NonNull
    public final TempArcView pickerRingWhite;

    @NonNull
    public final ColorWheelView pickerWheel;

    @NonNull
    public final RGBGroup rgbGroup;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The fourteen parameters repeat types: four ConstraintLayout, three AppCompatImageView and
     * two TextView. A swap between two parameters of the same type still compiles, so this order
     * must stay in step with the call at the end of bind.
     */
    public DialogSelectColorBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ringImage,
            @NonNull AppCompatImageView ringWhiteImage, @NonNull AppCompatImageView wheelImage,
            @NonNull ConstraintLayout commonColorLayout, @NonNull ConstraintLayout pickerLayout,
            @NonNull RecyclerView commonColorList, @NonNull HSVRingColorView pickerRing,
            @NonNull TempArcView pickerRingWhite, @NonNull ColorWheelView pickerWheel,
            @NonNull RGBGroup rgbGroup, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.ringImage = ringImage;
        this.ringWhiteImage = ringWhiteImage;
        this.wheelImage = wheelImage;
        this.commonColorLayout = commonColorLayout;
        this.pickerLayout = pickerLayout;
        this.commonColorList = commonColorList;
        this.pickerRing = pickerRing;
        this.pickerRingWhite = pickerRingWhite;
        this.pickerWheel = pickerWheel;
        this.rgbGroup = rgbGroup;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectColorBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks on null, so the check order decides which
        // ID the error names. For example, if tv_cancel and tv_confirm are both missing, the
        // message reports tv_cancel.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_picker_ring;
            AppCompatImageView ringImage = ViewBindings.findChildViewById(rootView, id);
            if (ringImage == null) {
                break missingId;
            }

            id = R.id.iv_picker_ring_white;
            AppCompatImageView ringWhiteImage = ViewBindings.findChildViewById(rootView, id);
            if (ringWhiteImage == null) {
                break missingId;
            }

            id = R.id.iv_picker_wheel;
            AppCompatImageView wheelImage = ViewBindings.findChildViewById(rootView, id);
            if (wheelImage == null) {
                break missingId;
            }

            id = R.id.layout_color_common;
            ConstraintLayout commonColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonColorLayout == null) {
                break missingId;
            }

            id = R.id.layout_color_picker;
            ConstraintLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickerLayout == null) {
                break missingId;
            }

            id = R.id.list_common_color;
            RecyclerView commonColorList = ViewBindings.findChildViewById(rootView, id);
            if (commonColorList == null) {
                break missingId;
            }

            id = R.id.picker_ring;
            // The lookup's generic result is cast on assignment. A view that has this ID but a
            // different class therefore throws ClassCastException here, not the missing-view
            // message.
            HSVRingColorView pickerRing = ViewBindings.findChildViewById(rootView, id);
            if (pickerRing == null) {
                break missingId;
            }

            id = R.id.picker_ring_white;
            TempArcView pickerRingWhite = ViewBindings.findChildViewById(rootView, id);
            if (pickerRingWhite == null) {
                break missingId;
            }

            id = R.id.picker_wheel;
            ColorWheelView pickerWheel = ViewBindings.findChildViewById(rootView, id);
            if (pickerWheel == null) {
                break missingId;
            }

            id = R.id.rgb_group;
            RGBGroup rgbGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgbGroup == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The locals cancelText and confirmText become the fields tvCancel and tvConfirm. The
            // root cast throws ClassCastException when the top view is not a ConstraintLayout.
            return new DialogSelectColorBinding((ConstraintLayout) rootView, contentLayout,
                    ringImage, ringWhiteImage, wheelImage, commonColorLayout, pickerLayout,
                    commonColorList, pickerRing, pickerRingWhite, pickerWheel, rgbGroup, cancelText,
                    confirmText);
        }
        // getResourceName turns the failing int id into its full resource name, which is placed in
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
