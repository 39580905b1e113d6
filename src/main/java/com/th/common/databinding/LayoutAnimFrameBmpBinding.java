/*
 * Binds the layout_anim_frame_bmp layout, a ConstraintLayout root that must contain a GridPathView
 * with ID grid_path_view. Both inflate overloads end in bind, which finds that view or throws a
 * NullPointerException naming the ID. Callers get the GridPathView already typed, with no cast of
 * their own.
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
import com.th.common.widget.GridPathView;

public final class LayoutAnimFrameBmpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridPathView gridPathView;

  public LayoutAnimFrameBmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridPathView gridPathView) {
    this.rootView = rootView;
    this.gridPathView = gridPathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimFrameBmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimFrameBmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_anim_frame_bmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimFrameBmpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_path_view;
      // The generic result is assigned straight to GridPathView. If the view with this ID has
      // another class, the assignment throws ClassCastException rather than taking the missing-ID
      // path.
      GridPathView gridPathView = ViewBindings.findChildViewById(rootView, id);
      if (gridPathView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing grid_path_view is
      // reported first.
      return new LayoutAnimFrameBmpBinding((ConstraintLayout) rootView, gridPathView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
