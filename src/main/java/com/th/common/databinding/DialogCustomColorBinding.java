/*
 * Binds the custom-colour dialog layout: a colour wheel, a preview image, three seek bars with
 * label and value text views, two tab texts and reset and confirm texts, each stored in a public
 * final field. inflate builds the tree from dialog_custom_color, and bind resolves each of the
 * twenty-one required children by id in a fixed order. The first lookup that returns null stops
 * the search, and its id becomes a resource name in a NullPointerException. Only references are
 * held; no listener or value is set here.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.th.common.R;
import com.th.common.widget.sweepcolor.ColorWheelView;

/**
 * Instances are built by bind; the public constructor does no checking of its own.
 */
public final class DialogCustomColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar blueSeekBar;

  @NonNull
  public final ConstraintLayout clBlue;

  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final ConstraintLayout clGreen;

  @NonNull
  public final ConstraintLayout clRed;

  @NonNull
  public final ConstraintLayout clRgb;

  /**
   * Typed as ColorWheelView, so if the layout puts another view type under colorView, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ColorWheelView colorView;

  @NonNull
  public final AppCompatSeekBar greenSeekBar;

  @NonNull
  public final LinearLayout llColorTab;

  @NonNull
  public final AppCompatSeekBar redSeekBar;

  @NonNull
  public final ShapeableImageView sivColorPreview;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvBlueValue;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvGreenValue;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvRedValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTabColorful;

  @NonNull
  public final TextView tvTabRgb;

  /**
   * Parameters are passed positionally from bind, so reordering them needs the same change there;
   * swapping two of the many TextView or ConstraintLayout arguments would still compile.
   */
  public DialogCustomColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar blueSeekBar, @NonNull ConstraintLayout clBlue,
      @NonNull ConstraintLayout clColor, @NonNull ConstraintLayout clGreen,
      @NonNull ConstraintLayout clRed, @NonNull ConstraintLayout clRgb,
      @NonNull ColorWheelView colorView, @NonNull AppCompatSeekBar greenSeekBar,
      @NonNull LinearLayout llColorTab, @NonNull AppCompatSeekBar redSeekBar,
      @NonNull ShapeableImageView sivColorPreview, @NonNull TextView tvBlue,
      @NonNull TextView tvBlueValue, @NonNull TextView tvGreen, @NonNull TextView tvGreenValue,
      @NonNull TextView tvRed, @NonNull TextView tvRedValue, @NonNull TextView tvReset,
      @NonNull TextView tvSure, @NonNull TextView tvTabColorful, @NonNull TextView tvTabRgb) {
    this.rootView = rootView;
    this.blueSeekBar = blueSeekBar;
    this.clBlue = clBlue;
    this.clColor = clColor;
    this.clGreen = clGreen;
    this.clRed = clRed;
    this.clRgb = clRgb;
    this.colorView = colorView;
    this.greenSeekBar = greenSeekBar;
    this.llColorTab = llColorTab;
    this.redSeekBar = redSeekBar;
    this.sivColorPreview = sivColorPreview;
    this.tvBlue = tvBlue;
    this.tvBlueValue = tvBlueValue;
    this.tvGreen = tvGreen;
    this.tvGreenValue = tvGreenValue;
    this.tvRed = tvRed;
    this.tvRedValue = tvRedValue;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTabColorful = tvTabColorful;
    this.tvTabRgb = tvTabRgb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout params; the root is added
    // explicitly below, and bind runs on it in both cases.
    View root = inflater.inflate(R.layout.dialog_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view breaks out here with id set to the failing lookup; success returns from
    // inside the block.
    missingId: {
      // The first lookup also decides the message: if blue_seekBar is absent, the exception names
      // it and no other view is searched.
      id = R.id.blue_seekBar;
      AppCompatSeekBar blueSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blueSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_blue;
      ConstraintLayout clBlue = ViewBindings.findChildViewById(rootView, id);
      if (clBlue == null) {
        break missingId;
      }

      id = R.id.cl_color;
      ConstraintLayout clColor = ViewBindings.findChildViewById(rootView, id);
      if (clColor == null) {
        break missingId;
      }

      id = R.id.cl_green;
      ConstraintLayout clGreen = ViewBindings.findChildViewById(rootView, id);
      if (clGreen == null) {
        break missingId;
      }

      id = R.id.cl_red;
      ConstraintLayout clRed = ViewBindings.findChildViewById(rootView, id);
      if (clRed == null) {
        break missingId;
      }

      id = R.id.cl_rgb;
      ConstraintLayout clRgb = ViewBindings.findChildViewById(rootView, id);
      if (clRgb == null) {
        break missingId;
      }

      id = R.id.colorView;
      ColorWheelView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.green_seekBar;
      AppCompatSeekBar greenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (greenSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_color_tab;
      LinearLayout llColorTab = ViewBindings.findChildViewById(rootView, id);
      if (llColorTab == null) {
        break missingId;
      }

      id = R.id.red_seekBar;
      AppCompatSeekBar redSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (redSeekBar == null) {
        break missingId;
      }

      id = R.id.siv_color_preview;
      ShapeableImageView sivColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (sivColorPreview == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_blue_value;
      TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueValue == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_green_value;
      TextView tvGreenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenValue == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_red_value;
      TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedValue == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tab_colorful;
      TextView tvTabColorful = ViewBindings.findChildViewById(rootView, id);
      if (tvTabColorful == null) {
        break missingId;
      }

      id = R.id.tv_tab_rgb;
      TextView tvTabRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRgb == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; rootView is cast unchecked, so a root that is not a
      // ConstraintLayout fails here with ClassCastException after all children were found.
      return new DialogCustomColorBinding((ConstraintLayout) rootView, blueSeekBar, clBlue, clColor,
          clGreen, clRed, clRgb, colorView, greenSeekBar, llColorTab, redSeekBar, sivColorPreview,
          tvBlue, tvBlueValue, tvGreen, tvGreenValue, tvRed, tvRedValue, tvReset, tvSure,
          tvTabColorful, tvTabRgb);
    }
    // getResourceName gives the qualified name in package:type/entry form, for example ending in
    // id/tv_reset when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
