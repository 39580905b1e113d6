/*
 * Gives typed access to the fragment_sub_model layout: a LinearLayout root holding a speed icon, a
 * RangeSeekBar, a speed text, their LinearLayout, a SmartRefreshLayout and a RecyclerView. Either
 * inflate overload inflates the layout and defers to bind. bind looks up the six children by id in
 * a fixed order and fails with a NullPointerException naming the first missing one, so a returned
 * binding has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.common.widget.RangeSeekBar;
import com.th.hc.R;

public final class FragmentSubModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvModel;

  /**
   * Typed as the project's RangeSeekBar, so the view under id sb_speed must be of that class or
   * the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TextView tvSpeed;

  public FragmentSubModelBinding(@NonNull LinearLayout root, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout llSpeed, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvModel, @NonNull RangeSeekBar sbSpeed, @NonNull TextView tvSpeed) {
    this.root = root;
    this.ivSpeed = ivSpeed;
    this.llSpeed = llSpeed;
    this.refreshLayout = refreshLayout;
    this.rvModel = rvModel;
    this.sbSpeed = sbSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it is dereferenced to
    // add the view, so it must be non-null then.
    View root = inflater.inflate(R.layout.fragment_sub_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run iv_speed, ll_speed, refreshLayout, rv_model, sb_speed, tv_speed; if both
    // rv_model and tv_speed are absent, only rv_model is reported, because the search stops at the
    // first miss.
    missingId: {
      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      RangeSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here.
      return new FragmentSubModelBinding((LinearLayout) rootView, ivSpeed, llSpeed, refreshLayout,
          rvModel, sbSpeed, tvSpeed);
    }
    // getResourceName turns the saved numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
