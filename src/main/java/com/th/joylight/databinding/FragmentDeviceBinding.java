/*
 * Binds fragment_device, whose SmartRefreshLayout root also serves as refreshLayout, together with
 * a RecyclerView, a RelativeLayout and an included empty-device layout. bind resolves empty_view
 * first and wraps it in its own LayoutEmptyDeviceBinding. It then looks up rl_empty and rv_device.
 * Any absent ID ends in a NullPointerException naming it.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.joylight.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_device}
 */
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * A nested binding object rather than a view; its root is the view found under empty_view.
   */
  @NonNull
  public final LayoutEmptyDeviceBinding emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvDevice;

  public FragmentDeviceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutEmptyDeviceBinding emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups.
      // Its construction therefore runs even when a later ID turns out to be missing.
      LayoutEmptyDeviceBinding binding_emptyView = LayoutEmptyDeviceBinding.bind(emptyView);

      // Same object as rootView, so no lookup is needed. A root of another class fails with
      // ClassCastException here rather than with a missing-ID message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      return new FragmentDeviceBinding((SmartRefreshLayout) rootView, binding_emptyView,
          refreshLayout, rlEmpty, rvDevice);
    }
    // Reports only one of empty_view, rl_empty or rv_device: the first in that order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
