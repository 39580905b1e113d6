/*
 * View binding for the multi-select wifi device screen. It inflates that layout and resolves the
 * title bar, the device RecyclerView and the tv_sure TextView into final fields. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

public final class ActicityMultiSelectWifiDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvSure;

  public ActicityMultiSelectWifiDeviceBinding(@NonNull RelativeLayout root,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvSure) {
    this.root = root;
    this.layoutTitle = layoutTitle;
    this.rvDevice = rvDevice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and added afterwards, so the binding always
   * wraps the layout root rather than the parent. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acticity_multi_select_wifi_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id still names the view
    // that was missing and the message below can report it.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layout_top is an included layout, so it is wrapped in its own LayoutTitleBinding instead
      // of being kept as a plain View.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActicityMultiSelectWifiDeviceBinding((RelativeLayout) rootView,
          binding_layoutTitle, rvDevice, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
