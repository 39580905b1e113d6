/*
 * Binds one inflated device selection row to typed references: a state image, a name text and the
 * row's root container. inflate builds the row and hands its root to bind, which looks the
 * children up by id and throws with the name of the first one it cannot find, so a returned
 * binding never holds a null view.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.group.R;

public final class ItemSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stateIcon;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  public ItemSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stateIcon, @NonNull ConstraintLayout layout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id still holds
    // the failing id there, so a missing iv_state is the one reported even if tv_name is also
    // absent.
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSelectDeviceBinding((ConstraintLayout) rootView, stateIcon, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
