/*
 * Wraps the item_sort_frame layout, a ConstraintLayout root with a select-frame image and a
 * GridPathView. inflateView inflates the layout, optionally attaches it, and passes the root to
 * bindView. bindView finds iv_select_frame and then path_view, stopping at the first one missing
 * with a NullPointerException that names its id.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public final class ItemSortFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectFrame;

  @NonNull
  public final GridPathView pathView;

  public ItemSortFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectFrame, @NonNull GridPathView pathView) {
    // rootView is the layout root itself; the two children are descendants found by bindView.
    this.rootView = rootView;
    this.ivSelectFrame = ivSelectFrame;
    this.pathView = pathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFrameBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemSortFrameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_sort_frame, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is dereferenced when attaching is requested.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemSortFrameBinding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order. If both children are absent, only iv_select_frame is reported
    // because the first failure exits.
    missingId: {
      id = R.id.iv_select_frame;
      ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFrame == null) {
        break missingId;
      }

      id = R.id.path_view;
      // The result is assigned to GridPathView without a check, so a view of another type under
      // path_view would fail with ClassCastException.
      GridPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemSortFrameBinding((ConstraintLayout) rootView, ivSelectFrame, pathView);
    }
    // Builds a readable resource name for the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
