/*
 * Gives typed access to the fragment_rhythm_inlay_img layout: its root ConstraintLayout, a
 * network-error container with a NetErrorView, a SmartRefreshLayout and a RecyclerView. bind
 * resolves the four children in a fixed order and builds the binding only when all of them exist.
 * Otherwise it reports the first missing id in a NullPointerException. inflate builds the layout
 * and hands its root straight to bind.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.common.widget.NetErrorView;
import com.th.curtains.R;

public final class FragmentRhythmInlayImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl_net_error, so the field name does not match the id.
   */
  @NonNull
  public final ConstraintLayout netErrorLayout;

  @NonNull
  public final NetErrorView netErrorView;

  /**
   * Bound from R.id.refreshLayout, the only camel-case id in this layout's lookups.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvImg;

  /**
   * Holds the references as given, and bind is where each one is checked for presence. Arguments
   * are matched by position, so they must follow the field order shown.
   */
  public FragmentRhythmInlayImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout netErrorLayout, @NonNull NetErrorView netErrorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.netErrorLayout = netErrorLayout;
    this.netErrorView = netErrorView;
    this.refreshLayout = refreshLayout;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRhythmInlayImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRhythmInlayImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true it must be non-null,
    // because it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_rhythm_inlay_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRhythmInlayImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_net_error;
      ConstraintLayout clNetError = ViewBindings.findChildViewById(rootView, id);
      if (clNetError == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      return new FragmentRhythmInlayImgBinding((ConstraintLayout) rootView, clNetError, netErrorView,
          refreshLayout, rvImg);
    }
    // Runs only after a break, with id set to the lookup that returned null. For example, if every
    // other view was found but the list was not, id is R.id.rv_img and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
