/*
 * Wraps the item_one_key_add layout root without any child lookups: inflate creates the view and
 * bind only casts it. rootView and layout both end up holding that single ConstraintLayout, and
 * bind never reports a missing id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.th.automatic.R;

/**
 * Binds item_one_key_add, which exposes no child views. layout is the root itself.
 */
public final class ItemOneKeyAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  public ItemOneKeyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent adds the view to parent afterwards, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_one_key_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyAddBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only test in bind. A root that is not a
    // ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ItemOneKeyAddBinding((ConstraintLayout) rootView, container);
  }
}
