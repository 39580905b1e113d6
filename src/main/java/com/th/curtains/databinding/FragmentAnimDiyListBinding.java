/*
 * Binds the animation list layout to typed fields: a ConstraintLayout root holding two
 * ConstraintLayout containers, two ImageViews, a RelativeLayout, a RecyclerView, two RangeSeekBar
 * widgets from the common widget package and two TextViews. inflate builds the tree from the
 * layout resource and passes its root to bind. bind runs ten id lookups in a fixed order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent view. After that the object is an unchanging set of references that the owning screen
 * reads.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.RangeSeekBar;
import com.th.curtains.R;

public final class FragmentAnimDiyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBright;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final RelativeLayout rlAddDiy;

  @NonNull
  public final RecyclerView rvDiy;

  /**
   * Only the reference is stored; nothing here sets the bar's range, value or listeners.
   */
  @NonNull
  public final RangeSeekBar sbBright;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The constructor is public, so a caller holding views can build a binding directly and skip the
   * id checks that bind performs.
   */
  public FragmentAnimDiyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBright, @NonNull ConstraintLayout clOptions,
      @NonNull ImageView ivBright, @NonNull ImageView ivSpeed, @NonNull RelativeLayout rlAddDiy,
      @NonNull RecyclerView rvDiy, @NonNull RangeSeekBar sbBright, @NonNull RangeSeekBar sbSpeed,
      @NonNull TextView tvBright, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.clBright = clBright;
    this.clOptions = clOptions;
    this.ivBright = ivBright;
    this.ivSpeed = ivSpeed;
    this.rlAddDiy = rlAddDiy;
    this.rvDiy = rvDiy;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tvBright = tvBright;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimDiyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentAnimDiyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anim_diy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null for an absent id, and its result is cast to the local
   * variable's type, so a view that has the right id but the wrong class throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static FragmentAnimDiyListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cl_bright;
      ConstraintLayout clBright = ViewBindings.findChildViewById(rootView, id);
      if (clBright == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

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

      id = R.id.rl_add_diy;
      RelativeLayout rlAddDiy = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDiy == null) {
        break missingId;
      }

      id = R.id.rv_diy;
      RecyclerView rvDiy = ViewBindings.findChildViewById(rootView, id);
      if (rvDiy == null) {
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

      // Arguments must follow the constructor's parameter order; pairs such as sbBright and
      // sbSpeed share a type, so swapping them would still compile but bind the wrong bars.
      return new FragmentAnimDiyListBinding((ConstraintLayout) rootView, clBright, clOptions,
          ivBright, ivSpeed, rlAddDiy, rvDiy, sbBright, sbSpeed, tvBright, tvSpeed);
    }
    // Reached only through a break: if cl_bright and cl_options are found but iv_bright is not, id
    // still holds iv_bright's value and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
