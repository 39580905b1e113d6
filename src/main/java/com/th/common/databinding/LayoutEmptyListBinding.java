/*
 * Binds the layout_empty_list layout: a ConstraintLayout root with an AppCompatImageView,
 * iv_empty, and a TextView, tv_empty_tip. bind resolves iv_empty then tv_empty_tip, stopping at
 * the first missing one and throwing a NullPointerException that names it. inflate builds the tree
 * and delegates to bind.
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

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final TextView emptyTipTextView;

  public LayoutEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImageView, @NonNull TextView emptyTipTextView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyTipTextView = emptyTipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs. With true the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      // This is reached only when iv_empty was found, so if both views are missing the error names
      // iv_empty, not tv_empty_tip.
      id = R.id.tv_empty_tip;
      TextView emptyTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing ID.
      return new LayoutEmptyListBinding((ConstraintLayout) rootView, emptyImageView,
          emptyTipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
