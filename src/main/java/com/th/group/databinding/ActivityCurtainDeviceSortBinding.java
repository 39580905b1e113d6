/*
 * Binds the activity_curtain_device_sort layout to its root ConstraintLayout, the nested title bar
 * binding and the device list. inflate inflates without attaching, optionally adds the root to the
 * parent, and calls bind. bind requires both child ids and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.group.R;

public final class ActivityCurtainDeviceSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RecyclerView rvDevice;

  public ActivityCurtainDeviceSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding mainTop, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.mainTop = mainTop;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainDeviceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainDeviceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_curtain_device_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainDeviceSortBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to it, which feeds the exception
    // message.
    missingId: {
      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The title layout's own children are bound by LayoutTitleBinding.bind, which can fail
      // separately.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // The cast holds only when the bound view is the layout's ConstraintLayout root.
      return new ActivityCurtainDeviceSortBinding((ConstraintLayout) rootView, binding_mainTop,
          rvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
