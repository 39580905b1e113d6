package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.LinearColorView;
import com.th.common.widget.RangeSeekBar;
import com.th.hc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handles to the views of R.layout.activity_diy: a LinearLayout root, 22 child views and an
 * included title layout.
 */
public final class ActivityDiyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearColorView colorPickView;

  @NonNull
  public final ConstraintLayout brightLayout;

  @NonNull
  public final HorizontalScrollView horizontalLayout;

  @NonNull
  public final ImageView brightImage;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final ImageView addColorImage;

  @NonNull
  public final ImageView reduceColorImage;

  @NonNull
  public final LinearLayoutCompat nameLayout;

  @NonNull
  public final LayoutTitleBinding toolbarBinding;

  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final LinearLayout sureAddLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView dynamicRecycler;

  @NonNull
  public final RangeSeekBar brightSeekBar;

  @NonNull
  public final RangeSeekBar speedSeekBar;

  @NonNull
  public final TextView brightText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView incodText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView speedText;

  public ActivityDiyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearColorView colorPickView, @NonNull ConstraintLayout brightLayout,
      @NonNull HorizontalScrollView horizontalLayout, @NonNull ImageView brightImage,
      @NonNull ImageView gifImage, @NonNull ImageView speedImage, @NonNull ImageView addColorImage,
      @NonNull ImageView reduceColorImage, @NonNull LinearLayoutCompat nameLayout,
      @NonNull LayoutTitleBinding toolbarBinding, @NonNull LinearLayout directionLayout,
      @NonNull LinearLayout sureAddLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView dynamicRecycler, @NonNull RangeSeekBar brightSeekBar,
      @NonNull RangeSeekBar speedSeekBar, @NonNull TextView brightText,
      @NonNull TextView directionText, @NonNull TextView incodText, @NonNull TextView otherText,
      @NonNull TextView previewText, @NonNull TextView resetText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.colorPickView = colorPickView;
    this.brightLayout = brightLayout;
    this.horizontalLayout = horizontalLayout;
    this.brightImage = brightImage;
    this.gifImage = gifImage;
    this.speedImage = speedImage;
    this.addColorImage = addColorImage;
    this.reduceColorImage = reduceColorImage;
    this.nameLayout = nameLayout;
    this.toolbarBinding = toolbarBinding;
    this.directionLayout = directionLayout;
    this.sureAddLayout = sureAddLayout;
    this.magicIndicator = magicIndicator;
    this.dynamicRecycler = dynamicRecycler;
    this.brightSeekBar = brightSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.brightText = brightText;
    this.directionText = directionText;
    this.incodText = incodText;
    this.otherText = otherText;
    this.previewText = previewText;
    this.resetText = resetText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes. Whatever adds it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root. With attach true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. If several are missing, only
      // the earliest one is reported.
      id = R.id.cbv_color_pick;
      // The view's class is not checked against the declared type. A view with this id but of
      // another class throws ClassCastException on assignment, not the missing-view exception.
      LinearColorView colorPickView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickView == null) {
        break missingId;
      }

      id = R.id.cl_bright;
      ConstraintLayout brightLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightLayout == null) {
        break missingId;
      }

      id = R.id.hor_layout;
      HorizontalScrollView horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      ImageView brightImage = ViewBindings.findChildViewById(rootView, id);
      if (brightImage == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
      if (speedImage == null) {
        break missingId;
      }

      id = R.id.ivadd_color;
      ImageView addColorImage = ViewBindings.findChildViewById(rootView, id);
      if (addColorImage == null) {
        break missingId;
      }

      id = R.id.ivreduction_color;
      ImageView reduceColorImage = ViewBindings.findChildViewById(rootView, id);
      if (reduceColorImage == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayoutCompat nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and bound separately. A missing include is reported
      // by this id, while a child missing inside it is reported by LayoutTitleBinding.bind.
      id = R.id.layout_toolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      LayoutTitleBinding binding_toolbarBinding = LayoutTitleBinding.bind(toolbarBinding);

      id = R.id.ll_direction;
      LinearLayout directionLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.ll_sureadd;
      LinearLayout sureAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureAddLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycle_newdynamic;
      RecyclerView dynamicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRecycler == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      RangeSeekBar brightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      RangeSeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView brightText = ViewBindings.findChildViewById(rootView, id);
      if (brightText == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.tv_incod;
      TextView incodText = ViewBindings.findChildViewById(rootView, id);
      if (incodText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup above has succeeded. A wrong root type
      // is therefore seen only once all children are present.
      return new ActivityDiyBinding((LinearLayout) rootView, colorPickView, brightLayout,
          horizontalLayout, brightImage, gifImage, speedImage, addColorImage, reduceColorImage,
          nameLayout, binding_toolbarBinding, directionLayout, sureAddLayout, magicIndicator,
          dynamicRecycler, brightSeekBar, speedSeekBar, brightText, directionText, incodText,
          otherText, previewText, resetText, speedText);
    }
    // Each step sets id before searching, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
