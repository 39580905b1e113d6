/*
 * Binds the item_one_key_action2 layout to its container, three text views and a
 * ShapeableImageView. inflate creates the root and hands it to bind. bind first casts the root,
 * then looks up tv_action_content, tv_action_name, tv_action_single and view_field in order. It
 * stops at the first view that is absent by throwing a NullPointerException with that view's
 * resource name.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.th.automatic.R;

public final class ItemOneKeyAction2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this with the root itself, so it and rootView are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvActionContent;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionSingle;

  @NonNull
  public final ShapeableImageView viewField;

  public ItemOneKeyAction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvActionContent,
      @NonNull TextView tvActionName, @NonNull TextView tvActionSingle,
      @NonNull ShapeableImageView viewField) {
    this.rootView = rootView;
    this.container = container;
    this.tvActionContent = tvActionContent;
    this.tvActionName = tvActionName;
    this.tvActionSingle = tvActionSingle;
    this.viewField = viewField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyAction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. attachToParent adds the view afterwards and would fail at
    // addView with a null parent.
    View root = inflater.inflate(R.layout.item_one_key_action2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyAction2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore throws
      // ClassCastException before any child id is checked, even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_action_content;
      TextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_single;
      TextView tvActionSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSingle == null) {
        break missingId;
      }

      // Example: if tv_action_single and view_field are both absent, the break at tv_action_single
      // means only that id is reported.
      id = R.id.view_field;
      ShapeableImageView viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      return new ItemOneKeyAction2Binding((ConstraintLayout) rootView, container, tvActionContent,
          tvActionName, tvActionSingle, viewField);
    }
    // The message joins the fixed prefix with the resource name, which has the form
    // package:id/view_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
