/*
 * Gives typed references to the views of R.layout.activity_diy, each looked up once when the
 * binding is built. The inflate overloads create the view tree and hand its root to bind. bind
 * checks the children one id at a time in a fixed order and binds the included title layout
 * through LayoutTitleBinding. It constructs the binding only after every lookup has succeeded.
 * Nothing is cached or shared between instances, so each inflate or bind call yields a new set of
 * references. Several field names differ from the ids they are read from, so check a layout change
 * against the ids in bind, not the field names.
 */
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
 * Typed handles to the views of R.layout.activity_diy: a LinearLayout root, 23 child views and an
 * included title layout.
 */
public final class ActivityDiyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from the view with id cbv_color_pick.
   */
  @NonNull
  public final LinearColorView colorView;

  /**
   * Read from id cl_bright. seekBarLight and tvLight likewise say light in their names but come
   * from the bright ids sb_bright and tv_bright.
   */
  @NonNull
  public final ConstraintLayout layoutLight;

  @NonNull
  public final HorizontalScrollView horizontalLayout;

  @NonNull
  public final ImageView brightImage;

  /**
   * Read from id iv_gif, so the field name does not match the id.
   */
  @NonNull
  public final ImageView ivDiyIcon;

  @NonNull
  public final ImageView speedImage;

  /**
   * Read from id ivadd_color. ivreductionColor below is read from ivreduction_color.
   */
  @NonNull
  public final ImageView ivaddColor;

  @NonNull
  public final ImageView ivreductionColor;

  @NonNull
  public final LinearLayoutCompat layoutName;

  /**
   * Built by LayoutTitleBinding.bind from the included view with id layout_toolbar, so its inner
   * views are reached through this nested binding.
   */
  @NonNull
  public final LayoutTitleBinding toolbarBinding;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llSureadd;

  /**
   * Read from id magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Read from id recycle_newdynamic, so the field name does not match the id.
   */
  @NonNull
  public final RecyclerView rvColor;

  /**
   * Read from id sb_bright. seekBarSpeed below comes from sb_speed.
   */
  @NonNull
  public final RangeSeekBar seekBarLight;

  @NonNull
  public final RangeSeekBar seekBarSpeed;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvDirection;

  /**
   * Read from id tv_incod. otherText below comes from tv_other.
   */
  @NonNull
  public final TextView incodText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views exactly as passed and does no lookups or null checks of its own. bind is the
   * path that confirms every argument was found before calling it.
   */
  public ActivityDiyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearColorView colorView, @NonNull ConstraintLayout layoutLight,
      @NonNull HorizontalScrollView horizontalLayout, @NonNull ImageView brightImage,
      @NonNull ImageView ivDiyIcon, @NonNull ImageView speedImage, @NonNull ImageView ivaddColor,
      @NonNull ImageView ivreductionColor, @NonNull LinearLayoutCompat layoutName,
      @NonNull LayoutTitleBinding toolbarBinding, @NonNull LinearLayout llDirection,
      @NonNull LinearLayout llSureadd, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvColor, @NonNull RangeSeekBar seekBarLight,
      @NonNull RangeSeekBar seekBarSpeed, @NonNull TextView tvLight,
      @NonNull TextView tvDirection, @NonNull TextView incodText, @NonNull TextView otherText,
      @NonNull TextView tvPreview, @NonNull TextView tvReset, @NonNull TextView tvSpeed,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.layoutLight = layoutLight;
    this.horizontalLayout = horizontalLayout;
    this.brightImage = brightImage;
    this.ivDiyIcon = ivDiyIcon;
    this.speedImage = speedImage;
    this.ivaddColor = ivaddColor;
    this.ivreductionColor = ivreductionColor;
    this.layoutName = layoutName;
    this.toolbarBinding = toolbarBinding;
    this.llDirection = llDirection;
    this.llSureadd = llSureadd;
    this.magicIndicator = magicIndicator;
    this.rvColor = rvColor;
    this.seekBarLight = seekBarLight;
    this.seekBarSpeed = seekBarSpeed;
    this.tvLight = tvLight;
    this.tvDirection = tvDirection;
    this.incodText = incodText;
    this.otherText = otherText;
    this.tvPreview = tvPreview;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, with parent used only for layout
    // parameters. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss, so each call reports only one
   * missing id. For example, if both iv_gif and tv_name are absent, the message names iv_gif.
   */
  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cbv_color_pick;
      // findChildViewById returns whatever view type the variable declares. A view with this id
      // but of another class therefore fails here with ClassCastException, not with the
      // NullPointerException below.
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

      // The included layout's root must carry the id layout_toolbar for the lookup to find it.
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

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, so
      // a swap such as brightImage with gifImage would still compile but bind the wrong views. The
      // cast assumes a LinearLayout root.
      return new ActivityDiyBinding((LinearLayout) rootView, colorPickView, brightLayout,
          horizontalLayout, brightImage, gifImage, speedImage, addColorImage, reduceColorImage,
          nameLayout, binding_toolbarBinding, directionLayout, sureAddLayout, magicIndicator,
          dynamicRecycler, brightSeekBar, speedSeekBar, brightText, directionText, incodText,
          otherText, previewText, resetText, speedText, nameText);
    }
    // The name has the form package:id/entry, so a missing name label is reported with the entry
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
