/*
 * Binds the item_selected_device layout and exposes its delete and name TextViews on a
 * RelativeLayout root. inflate creates the view tree and hands it to bind. bind looks up tv_delete
 * and then tv_name, and it builds the binding only when both exist; otherwise it throws with the
 * first missing id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemSelectedDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView nameText;

  public ItemSelectedDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the inflated RelativeLayout and not
    // parent. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.item_selected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This id is checked first, so if tv_delete and tv_name are both absent, the exception names
      // tv_delete.
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. It runs only after
      // both lookups succeed.
      return new ItemSelectedDeviceBinding((RelativeLayout) rootView, deleteText, nameText);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
