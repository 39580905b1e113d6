/*
 * Binds the static gallery mode layout to typed fields: a ConstraintLayout root with four
 * ImageViews, four ConstraintLayout containers, a SmartRefreshLayout, a RecyclerView, two
 * RangeSeekBar widgets and three TextViews. inflate builds the tree from the layout resource and
 * passes its root to bind. bind runs fifteen id lookups in a fixed order and either returns a
 * binding with every field filled or throws a NullPointerException naming the first absent view.
 * Once built, the binding only hands out these references; it sets no listeners or values on them.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.common.widget.RangeSeekBar;
import com.th.curtains.R;

public final class FragmentCurtainsModeStaticGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutDirection;

  @NonNull
  public final ConstraintLayout layoutEffect;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  /**
   * Its id is spelled refreshLayout, not in the underscore style of the other ids, so the layout
   * id and the R.id lookup in bind must keep that exact spelling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final RangeSeekBar sbBright;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Several parameters share a type (four ImageViews, four ConstraintLayouts, two RangeSeekBars,
   * three TextViews), so only position tells them apart, and a mix-up in order still compiles.
   */
  public FragmentCurtainsModeStaticGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBright, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivSpeed, @NonNull ConstraintLayout layoutBright,
      @NonNull ConstraintLayout layoutDirection, @NonNull ConstraintLayout layoutEffect,
      @NonNull ConstraintLayout layoutSpeed, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEffect, @NonNull RangeSeekBar sbBright, @NonNull RangeSeekBar sbSpeed,
      @NonNull TextView tvBright, @NonNull TextView tvDirection, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivBright = ivBright;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivSpeed = ivSpeed;
    this.layoutBright = layoutBright;
    this.layoutDirection = layoutDirection;
    this.layoutEffect = layoutEffect;
    this.layoutSpeed = layoutSpeed;
    this.refreshLayout = refreshLayout;
    this.rvEffect = rvEffect;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tvBright = tvBright;
    this.tvDirection = tvDirection;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurtainsModeStaticGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; the
   * parent is passed with attach false so it can still provide layout params for the root.
   */
  @NonNull
  public static FragmentCurtainsModeStaticGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curtains_mode_static_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null for an absent id, and its result is cast to the local
   * variable's type, so a view with a matching id but a different class throws ClassCastException
   * instead of taking the missing-view path.
   */
  @NonNull
  public static FragmentCurtainsModeStaticGalleryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_bright;
      ImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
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

      id = R.id.layout_direction;
      ConstraintLayout layoutDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirection == null) {
        break missingId;
      }

      id = R.id.layout_effect;
      ConstraintLayout layoutEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      // A SmartRefreshLayout is only located and stored here; nothing in this class sets up its
      // refresh or load behavior.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_effect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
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

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; for example, passing
      // ivPrevious before ivNext would compile but swap the two image views. A root that is not a
      // ConstraintLayout throws ClassCastException on this cast.
      return new FragmentCurtainsModeStaticGalleryBinding((ConstraintLayout) rootView, ivBright,
          ivNext, ivPrevious, ivSpeed, layoutBright, layoutDirection, layoutEffect, layoutSpeed,
          refreshLayout, rvEffect, sbBright, sbSpeed, tvBright, tvDirection, tvSpeed);
    }
    // Reached only through a break: if the four ImageViews are found but layout_bright is absent,
    // id holds layout_bright's value and that resource name goes into the message, whatever else
    // is also missing. getResourceName throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
