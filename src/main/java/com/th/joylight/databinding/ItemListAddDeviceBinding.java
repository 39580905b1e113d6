/*
 * Binds the add-device list row, exposing its RelativeLayout root and three TextViews as final
 * fields. inflate builds the row from its layout and hands it to bind, which can also wrap a row
 * inflated elsewhere. bind resolves each child by ID and throws if one is absent.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * A view binding class for the layout {@code item_list_add_device.xml}
 * you can use this object to access the views in the layout rather than finding them using {@code findViewById}.
 */
public final class ItemListAddDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  public ItemListAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params. Attaching happens
    // afterward, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out of this labelled block leaves the missing view's
    // ID for the error below.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      return new ItemListAddDeviceBinding((RelativeLayout) rootView, tvAdd, tvDeviceName, tvMac);
    }
    // getResourceName turns the int ID into its full resource name, one ending in id/tv_mac if
    // only the mac view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
