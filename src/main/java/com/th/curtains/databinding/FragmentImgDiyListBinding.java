/*
 * Holds typed references to the fifteen views of the fragment_img_diy_list layout: a root
 * ConstraintLayout, bright and options sections, four icons, direction and add containers, a
 * RecyclerView, two RangeSeekBars and three labels. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or they call bind on a view that is already
 * inflated. bind looks up each view by resource id in a fixed order. It either returns a binding
 * whose final fields are all filled, or throws a NullPointerException naming the first id it could
 * not find.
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

public final class FragmentImgDiyListBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl_bright, and optionsLayout from R.id.cl_options; several field names differ
   * from their ids, so trace them through bind rather than by name.
   */
  @NonNull
  public final ConstraintLayout brightLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ImageView icBright;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView icSpeed;

  @NonNull
  public final RelativeLayout rlAddDiy;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final RecyclerView rvDiy;

  /**
   * Bound from R.id.sb_bright, and speedSeekBar from R.id.sb_speed.
   */
  @NonNull
  public final RangeSeekBar brightSeekBar;

  @NonNull
  public final RangeSeekBar speedSeekBar;

  /**
   * The three text fields come from R.id.tv_bright, R.id.tv_direction and R.id.tv_speed
   * respectively.
   */
  @NonNull
  public final TextView brightText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView speedText;

  /**
   * Stores the given views without checking them, so bind is the path that ensures each one was
   * found. Many parameters share a type, so arguments placed in the wrong order would still
   * compile and silently bind the wrong views.
   */
  public FragmentImgDiyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brightLayout, @NonNull ConstraintLayout optionsLayout,
      @NonNull ImageView icBright, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView icSpeed, @NonNull RelativeLayout rlAddDiy,
      @NonNull RelativeLayout rlDirection, @NonNull RecyclerView rvDiy,
      @NonNull RangeSeekBar brightSeekBar, @NonNull RangeSeekBar speedSeekBar, @NonNull TextView brightText,
      @NonNull TextView directionText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.brightLayout = brightLayout;
    this.optionsLayout = optionsLayout;
    this.icBright = icBright;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.icSpeed = icSpeed;
    this.rlAddDiy = rlAddDiy;
    this.rlDirection = rlDirection;
    this.rvDiy = rvDiy;
    this.brightSeekBar = brightSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.brightText = brightText;
    this.directionText = directionText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentImgDiyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgDiyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root itself, which bind needs. Attaching is then done by
    // hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_img_diy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgDiyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was
    // missing. Lookups stop at the first failure, so only one missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.cl_bright;
      ConstraintLayout brightLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightLayout == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      ImageView icBright = ViewBindings.findChildViewById(rootView, id);
      if (icBright == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView icSpeed = ViewBindings.findChildViewById(rootView, id);
      if (icSpeed == null) {
        break missingId;
      }

      id = R.id.rl_add_diy;
      RelativeLayout rlAddDiy = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDiy == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      RelativeLayout rlDirection = ViewBindings.findChildViewById(rootView, id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.rv_diy;
      RecyclerView rvDiyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiyList == null) {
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

      // Reached only when all fourteen lookups succeeded. Locals such as icNext, rvDiyList and
      // sbBright are passed by position into ivNext, rvDiy and brightSeekBar.
      return new FragmentImgDiyListBinding((ConstraintLayout) rootView, brightLayout,
          optionsLayout, icBright, icNext, icPrevious, icSpeed, rlAddDiy, rlDirection, rvDiyList,
          sbBright, sbSpeed, tvBright, tvDirection, tvSpeed);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points to the
    // exact layout id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
