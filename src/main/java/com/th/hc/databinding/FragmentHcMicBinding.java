/*
 * Binds the views of the fragment_hc_mic layout to final fields, among them the microphone record
 * view, the sensitivity slider, the tab strip and their labels. The inflate overloads build the
 * tree and pass its root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first absent one; otherwise the constructor stores the found
 * views, and getRoot returns the NestedScrollView root.
 */
package com.th.hc.databinding;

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
import com.th.hc.R;

public final class FragmentHcMicBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView sensitivityImage;

  @NonNull
  public final ConstraintLayout micLayout;

  @NonNull
  public final ConstraintLayout sensitivityLayout;

  /**
   * Bound to ll_pattern; bind's local for it is patternLayout.
   */
  @NonNull
  public final LinearLayout llPattern;

  @NonNull
  public final MicRecordView micRecord;

  /**
   * Typed as LinearLayout and bound to rl_micdirection; bind's local is micDirectionLayout, and
   * rlSpeed below likewise comes from rl_speed through the local speedLayout.
   */
  @NonNull
  public final LinearLayout rlMicdirection;

  @NonNull
  public final LinearLayout rlSpeed;

  @NonNull
  public final RangeSeekBar sensitivitySeekBar;

  @NonNull
  public final TextTab tabLayout;

  @NonNull
  public final TextView micDirectionLabel;

  /**
   * Bound to the view with id tv_micfattern.
   */
  @NonNull
  public final TextView micPatternLabel;

  /**
   * Bound to tv_only_support_ble; bind's local for it is onlySupportBleLabel.
   */
  @NonNull
  public final TextView tvOnlySupportBle;

  @NonNull
  public final TextView sensitivityLabel;

  @NonNull
  public final TextView speedLabel;

  /**
   * Assigns the views in parameter order without checks; several parameters share the LinearLayout
   * or TextView type, so a swapped argument still compiles but binds the wrong view.
   */
  public FragmentHcMicBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ImageView sensitivityImage, @NonNull ConstraintLayout micLayout,
      @NonNull ConstraintLayout sensitivityLayout, @NonNull LinearLayout llPattern,
      @NonNull MicRecordView micRecord, @NonNull LinearLayout rlMicdirection,
      @NonNull LinearLayout rlSpeed, @NonNull RangeSeekBar sensitivitySeekBar,
      @NonNull TextTab tabLayout, @NonNull TextView micDirectionLabel,
      @NonNull TextView micPatternLabel, @NonNull TextView tvOnlySupportBle,
      @NonNull TextView sensitivityLabel, @NonNull TextView speedLabel) {
    this.rootScrollView = rootScrollView;
    this.sensitivityImage = sensitivityImage;
    this.micLayout = micLayout;
    this.sensitivityLayout = sensitivityLayout;
    this.llPattern = llPattern;
    this.micRecord = micRecord;
    this.rlMicdirection = rlMicdirection;
    this.rlSpeed = rlSpeed;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.tabLayout = tabLayout;
    this.micDirectionLabel = micDirectionLabel;
    this.micPatternLabel = micPatternLabel;
    this.tvOnlySupportBle = tvOnlySupportBle;
    this.sensitivityLabel = sensitivityLabel;
    this.speedLabel = speedLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentHcMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hc_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of fragment_hc_mic, since the final step casts it.
   * Example: if tabLayout is absent, the first eight lookups succeed, id becomes R.id.tabLayout,
   * and the message ends in id/tabLayout.
   */
  @NonNull
  public static FragmentHcMicBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_sensitivity;
      ImageView sensitivityImage = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityImage == null) {
        break missingId;
      }

      id = R.id.layout_mic;
      ConstraintLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      ConstraintLayout sensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLayout == null) {
        break missingId;
      }

      id = R.id.ll_pattern;
      LinearLayout patternLayout = ViewBindings.findChildViewById(rootView, id);
      if (patternLayout == null) {
        break missingId;
      }

      id = R.id.mic_record;
      MicRecordView micRecord = ViewBindings.findChildViewById(rootView, id);
      if (micRecord == null) {
        break missingId;
      }

      id = R.id.rl_micdirection;
      LinearLayout micDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (micDirectionLayout == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.sb_sensitivity;
      RangeSeekBar sensitivitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySeekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_micdirection;
      TextView micDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (micDirectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_micfattern;
      TextView micPatternLabel = ViewBindings.findChildViewById(rootView, id);
      if (micPatternLabel == null) {
        break missingId;
      }

      id = R.id.tv_only_support_ble;
      TextView onlySupportBleLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlySupportBleLabel == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView sensitivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLabel == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      return new FragmentHcMicBinding((NestedScrollView) rootView, sensitivityImage, micLayout,
          sensitivityLayout, patternLayout, micRecord, micDirectionLayout, speedLayout,
          sensitivitySeekBar, tabLayout, micDirectionLabel, micPatternLabel, onlySupportBleLabel,
          sensitivityLabel, speedLabel);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
