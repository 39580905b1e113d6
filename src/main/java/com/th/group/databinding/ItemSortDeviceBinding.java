/*
 * Binds one inflated sortable device row to typed references to its sort image and to its device
 * name and index texts. inflate produces the row root and passes it to bind. bind resolves the
 * three children in a fixed order and turns the first missing one into an exception carrying its
 * resource name.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.group.R;

public final class ItemSortDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView index;

  public ItemSortDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sortIcon,
      @NonNull TextView deviceName, @NonNull TextView index) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.deviceName = deviceName;
    this.index = index;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the returned root is the row itself, which
    // bind needs. A true flag with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.item_sort_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sort;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type raises
      // ClassCastException here, after all three children have been found.
      return new ItemSortDeviceBinding((RelativeLayout) rootView, sortIcon, deviceName, index);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
