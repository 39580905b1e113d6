/*
 * Binds the fragment_qc_time layout, which embeds two included layouts under a LinearLayout root.
 * bind finds each include's top view by id, then hands it to that include's own binding class, so
 * the fields hold nested bindings rather than raw views. close_light is found and bound before
 * in_open_light is searched for. A missing include raises the same named NullPointerException as a
 * missing plain view.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.qc.R;

public final class FragmentQcTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the include with id close_light; the field name does not follow the id.
   */
  @NonNull
  public final CloseLightLayoutBinding includeClose;

  /**
   * Nested binding for the include with id in_open_light.
   */
  @NonNull
  public final OpenLightLayoutBinding includeOpen;

  public FragmentQcTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CloseLightLayoutBinding includeClose,
      @NonNull OpenLightLayoutBinding includeOpen) {
    this.rootView = rootView;
    this.includeClose = includeClose;
    this.includeOpen = includeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qc_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcTimeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the first missing view.
    int id;
    missingId: {
      id = R.id.close_light;
      View closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }
      // Binds the close include at once, so a failure inside CloseLightLayoutBinding.bind surfaces
      // before the open include is looked up.
      CloseLightLayoutBinding binding_closeLight = CloseLightLayoutBinding.bind(closeLight);

      id = R.id.in_open_light;
      View inOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (inOpenLight == null) {
        break missingId;
      }
      OpenLightLayoutBinding binding_inOpenLight = OpenLightLayoutBinding.bind(inOpenLight);

      // Only the LinearLayout root is cast; the two nested bindings pass through as built above.
      return new FragmentQcTimeBinding((LinearLayout) rootView, binding_closeLight,
          binding_inOpenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
