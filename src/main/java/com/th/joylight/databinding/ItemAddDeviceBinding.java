/*
 * Binds item_add_device, a layout whose binding holds only its RelativeLayout root and no child
 * views. bind performs no child lookups. Its explicit null check and the root cast are its only
 * validation.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.th.joylight.R;

/**
 * {@link ViewBinding} for {@code R.layout.item_add_device}
 */
public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemAddDeviceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" rather than a missing-ID
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ItemAddDeviceBinding((RelativeLayout) rootView);
  }
}
