/*
 * Binds the item_main_add layout, exposing its iv AppCompatImageView, its tv TextView and the root
 * ConstraintLayout. inflate creates the tree, and bind resolves the two children in order, iv then
 * tv. bind stops at the first missing child and throws a NullPointerException that names it. Once
 * bind returns, every field is non-null.
 */
package com.th.common.databinding;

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

import com.th.common.R;

/**
 * Holds the views of R.layout.item_main_add. layout is the root itself, not a separate
 * child.
 */
public final class ItemMainAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textView;

  public ItemMainAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout layout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports whichever of iv or tv was absent. If
      // both are missing, iv is reported because it is checked first.
      id = R.id.iv;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // layout is the cast root, not a lookup, so it never triggers the missing-ID path. A root of
      // another type fails here with ClassCastException.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemMainAddBinding((ConstraintLayout) rootView, iconView, containerView, textView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example the name of R.id.tv when only tv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
