/*
 * Wraps an inflated item_common_color view tree so callers reach its ColorField and root
 * ConstraintLayout through typed fields. Both inflate overloads pass the root to bind, the one
 * place that looks up children and builds the instance. bind throws a NullPointerException naming
 * the resource when color_field is absent.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.ColorField;

/**
 * Holds the views of R.layout.item_common_color. rootView and layout always refer to the
 * same ConstraintLayout object.
 */
public final class ItemCommonColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorField colorField;

  @NonNull
  public final ConstraintLayout layout;

  public ItemCommonColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorField colorField, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.colorField = colorField;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater turns none of the root's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs.
    // Passing parent still lets it build fitting layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_common_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonColorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still set to the failing ID, so the
    // message after the block names that view.
    missingId: {
      id = R.id.color_field;
      ColorField colorField = ViewBindings.findChildViewById(rootView, id);
      if (colorField == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-ID path.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      return new ItemCommonColorBinding((ConstraintLayout) rootView, colorField, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
