/*
 * Binds the view_color_field layout, a FrameLayout root with two AppCompatImageViews, to typed
 * fields. bind finds the views stored under ids bg and iv and exposes them as background and icon.
 * The root is exposed twice, as rootView and as root.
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

public final class ViewColorFieldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the same FrameLayout as rootView; bind casts the one root for both fields.
   */
  @NonNull
  public final FrameLayout root;

  public ViewColorFieldBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView background,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.view_color_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorFieldBinding bind(@NonNull View rootView) {
    int id;
    // bg is checked before iv, so if both are absent the exception names bg.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so an absent id is reported before a wrong
      // root type would be.
      FrameLayout root = (FrameLayout) rootView;

      return new ViewColorFieldBinding((FrameLayout) rootView, bg, iv, root);
    }
    // The id left by the failed lookup is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
