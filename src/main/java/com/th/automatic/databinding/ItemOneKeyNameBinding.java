/*
 * Wraps the views of the item_one_key_name layout so callers can reach its name TextView without
 * doing their own lookups. Both inflate overloads end in bind, which checks the one required child
 * and either builds the binding or throws with that child's id. All fields are final, so a binding
 * keeps the views it was built with.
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

import com.th.automatic.R;

/**
 * Holds the views of item_one_key_name. rootView and layout always refer to the same
 * ConstraintLayout object.
 */
public final class ItemOneKeyNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nameText;

  public ItemOneKeyNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.layout = layout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params. attachToParent must stay false here,
    // because the three-argument overload calls addView on parent when it is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, and bind then casts that root. Attaching happens separately below, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_key_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when tv_name is present.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemOneKeyNameBinding((ConstraintLayout) rootView, itemLayout, nameText);
    }
    // This is reached only through the break. id still holds the lookup that failed, so the
    // message names it, ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
