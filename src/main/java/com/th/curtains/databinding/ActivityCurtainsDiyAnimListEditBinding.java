/*
 * Binds the activity_curtains_diy_anim_list_edit layout to typed, final fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and builds the binding through the constructor. The first child that is not found stops the
 * lookup and causes a throw naming that child, so a returned binding always holds every view.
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

import com.th.curtains.R;

public final class ActivityCurtainsDiyAnimListEditBinding implements ViewBinding {
  /**
   * The layout's top-level view and the value getRoot returns; the cast in bind makes it always a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clTitleBar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDiy;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  public ActivityCurtainsDiyAnimListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clTitleBar, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLeft, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvDiy,
      @NonNull View statusView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.rlTop = rlTop;
    this.rvDiy = rvDiy;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDiyAnimListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDiyAnimListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's own root as the returned view, which
    // bind needs; when attaching is requested, the root is added to parent as a separate step.
    View root = inflater.inflate(R.layout.activity_curtains_diy_anim_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDiyAnimListEditBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it identifies the missing
    // view; e.g. if cl_title_bar and iv_delete resolve but iv_edit does not, id is R.id.iv_edit
    // when control leaves the block.
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById searches under rootView and returns null when no view carries the id;
      // the result is cast to the declared type of the variable.
      RelativeLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_diy;
      RecyclerView rvDiy = ViewBindings.findChildViewById(rootView, id);
      if (rvDiy == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityCurtainsDiyAnimListEditBinding((ConstraintLayout) rootView, clTitleBar,
          ivDelete, ivEdit, ivLeft, rlTop, rvDiy, statusView, tvTitle);
    }
    // Converts the numeric id into its full resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
