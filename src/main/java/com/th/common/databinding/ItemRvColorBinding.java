/*
 * Binds the item_rv_color layout: a FrameLayout root holding two AppCompatImageView children, bg
 * and iv_color. bind resolves bg first and iv_color second, breaking out at the first missing one
 * and throwing a NullPointerException that names it. inflate always ends by calling bind.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ItemRvColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView colorImageView;

  public ItemRvColorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatImageView colorImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.colorImageView = colorImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, and parent
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.item_rv_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is checked first, so if both children are missing the error names bg. iv_color is
      // reported only when bg was found.
      id = R.id.bg;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AppCompatImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast comes last, so a non-FrameLayout root
      // throws ClassCastException only after both lookups pass.
      return new ItemRvColorBinding((FrameLayout) rootView, backgroundImageView, colorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
