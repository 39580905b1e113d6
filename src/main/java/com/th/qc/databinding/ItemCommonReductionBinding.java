/*
 * Binds the item_common_reduction layout in the same shape as the add item: a ConstraintLayout
 * root, no child lookups, and the root stored in both fields. Inflation routes through bind, which
 * rejects a null root and casts it.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.th.qc.R;

public final class ItemCommonReductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root itself; bind hands the same view to both constructor parameters, so layout
   * and rootView are one object for instances built by bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  public ItemCommonReductionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCommonReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonReductionBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime; this check throws a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is where a root that is not a ConstraintLayout fails, with ClassCastException,
    // before the constructor runs.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new ItemCommonReductionBinding((ConstraintLayout) rootView, layout);
  }
}
