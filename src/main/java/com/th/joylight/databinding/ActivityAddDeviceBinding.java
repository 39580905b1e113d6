/*
 * Binds the activity_add_device layout to typed fields: the included title bar as a
 * LayoutTitleBinding, a RecyclerView and a TextView. inflate inflates the layout without attaching
 * it and passes it to bind. bind looks up main_top, rv_device and tv_add_tip in that order, casts
 * the root to RelativeLayout and builds the binding, or throws a NullPointerException naming the
 * first missing ID.
 */
package com.th.joylight.databinding;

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

import com.th.common.databinding.LayoutTitleBinding;
import com.th.joylight.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * Parameter order is root, title binding, list, then text, which differs from the field order;
   * bind passes them in this order.
   */
  public ActivityAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding mainTop, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvAddTip) {
    this.rootView = rootView;
    this.mainTop = mainTop;
    this.rvDevice = rvDevice;
    this.tvAddTip = tvAddTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rv_device;
      // The local deviceList becomes the rvDevice field.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      return new ActivityAddDeviceBinding((RelativeLayout) rootView, binding_mainTop, deviceList,
          tvAddTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
