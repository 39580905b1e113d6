/*
 * Binds the group header, exposing its RelativeLayout root, an add image, a group type image and a
 * group type TextView. inflate builds the header from its layout and hands it to bind. bind
 * resolves the three children by ID in a fixed order and throws, naming the first one absent, so a
 * returned binding has every field set.
 */
package com.th.joylight.databinding;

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

import com.th.joylight.R;

/**
 * A view binding class for the layout {@code layout_group_header.xml}
 * you can use this object to access the views in the layout rather than finding them using {@code findViewById}.
 */
public final class LayoutGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGroupType;

  @NonNull
  public final TextView tvGroupType;

  public LayoutGroupHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGroupType, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivGroupType = ivGroupType;
    this.tvGroupType = tvGroupType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. The view is added afterward, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add, group type image, group type text, and on a break id holds the one that
    // failed.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_type;
      ImageView ivGroupType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupType == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // The cast of the root requires a RelativeLayout; otherwise it throws ClassCastException.
      return new LayoutGroupHeaderBinding((RelativeLayout) rootView, ivAdd, ivGroupType,
          tvGroupType);
    }
    // getResourceName turns that ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
