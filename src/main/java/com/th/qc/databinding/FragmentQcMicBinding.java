/*
 * Wraps an inflated fragment_qc_mic layout whose root is a NestedScrollView and exposes ten
 * required child views. These are a MicRecordView, a TextTab, a RangeSeekBar with its icon and
 * label, two ConstraintLayout containers, a LinearLayout and two more TextViews. The inflate
 * overloads create the tree and pass it to bind, which finds every child by id in field order,
 * throws on the first one absent, and only then builds the object. getRoot returns the scroll
 * container typed as NestedScrollView.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.MicRecordView;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TextTab;
import com.th.qc.R;

public final class FragmentQcMicBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView ivSensitivity;

    @NonNull
    public final ConstraintLayout layoutMic;

    @NonNull
    public final ConstraintLayout layoutSensitivity;

    @NonNull
    public final LinearLayout llPattern;

    /**
     * Bound to id micRecord, which is written in camel case unlike most ids here; tabLayout
     * likewise uses id tabLayout, so renames must keep those exact spellings.
     */
    @NonNull
    public final MicRecordView micRecord;

    @NonNull
    public final RangeSeekBar sbSensitivity;

    @NonNull
    public final TextTab tabLayout;

    @NonNull
    public final TextView tvModel;

    /**
     * Bound to tv_only_support_ble; like every other field it is required, so the layout must keep
     * this TextView even if it is usually hidden.
     */
    @NonNull
    public final TextView tvOnlySupportBle;

    @NonNull
    public final TextView tvSensitivity;

    /**
     * Stores the references without null checks. Several parameters share types (two
     * ConstraintLayout, three TextView), so argument order alone decides which view lands in which
     * field.
     */
    public FragmentQcMicBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivSensitivity, @NonNull ConstraintLayout layoutMic,
            @NonNull ConstraintLayout layoutSensitivity, @NonNull LinearLayout llPattern,
            @NonNull MicRecordView micRecord, @NonNull RangeSeekBar sbSensitivity,
            @NonNull TextTab tabLayout, @NonNull TextView tvModel,
            @NonNull TextView tvOnlySupportBle, @NonNull TextView tvSensitivity) {
        this.rootView = rootView;
        this.ivSensitivity = ivSensitivity;
        this.layoutMic = layoutMic;
        this.layoutSensitivity = layoutSensitivity;
        this.llPattern = llPattern;
        this.micRecord = micRecord;
        this.sbSensitivity = sbSensitivity;
        this.tabLayout = tabLayout;
        this.tvModel = tvModel;
        this.tvOnlySupportBle = tvOnlySupportBle;
        this.tvSensitivity = tvSensitivity;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root typed as NestedScrollView so scroll methods are reachable without a
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentQcMicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes wait for a container before they
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQcMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, only shapes layout params.
        // A true attachToParent with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_qc_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQcMicBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The order here sets which id is reported: if iv_sensitivity and tv_model are both
            // missing, iv_sensitivity wins because it is tried first.
            id = R.id.iv_sensitivity;
            ImageView ivSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (ivSensitivity == null) {
                break missingId;
            }

            id = R.id.layout_mic;
            ConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
            if (layoutMic == null) {
                break missingId;
            }

            id = R.id.layout_sensitivity;
            ConstraintLayout layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutSensitivity == null) {
                break missingId;
            }

            id = R.id.ll_pattern;
            LinearLayout llPattern = ViewBindings.findChildViewById(rootView, id);
            if (llPattern == null) {
                break missingId;
            }

            id = R.id.micRecord;
            MicRecordView micRecord = ViewBindings.findChildViewById(rootView, id);
            if (micRecord == null) {
                break missingId;
            }

            id = R.id.sb_sensitivity;
            RangeSeekBar sbSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (sbSensitivity == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_only_support_ble;
            TextView tvOnlySupportBle = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlySupportBle == null) {
                break missingId;
            }

            id = R.id.tv_sensitivity;
            TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitivity == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView; any other root type throws
            // ClassCastException.
            return new FragmentQcMicBinding((NestedScrollView) rootView, ivSensitivity, layoutMic,
                    layoutSensitivity, llPattern, micRecord, sbSensitivity, tabLayout, tvModel,
                    tvOnlySupportBle, tvSensitivity);
        }
        // id holds the failing lookup's id, and getResourceName turns it into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
