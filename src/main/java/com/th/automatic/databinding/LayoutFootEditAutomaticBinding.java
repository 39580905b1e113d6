/*
 * Binds the layout_foot_edit_automatic layout: a ConstraintLayout root with a top section, a
 * delete TextView and a nested time/repeat section. bind looks up children in the order
 * layout_top, time_repeat_view, tv_delete. For the nested section it delegates to
 * LayoutTimeRepeatBinding.bind, so that section's own children must also be present. The nested
 * views are reached only through the timeRepeatView binding, not through fields of this class.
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

public final class LayoutFootEditAutomaticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * This field holds a full binding rather than a View, so the nested children are reached as
   * timeRepeatView.repeatTimeText and so on. Its root is the view found under time_repeat_view.
   */
  @NonNull
  public final LayoutTimeRepeatBinding timeRepeatView;

  /**
   * Parameter order differs from field order: layoutTop comes before timeRepeatView, and
   * tvDelete comes last.
   */
  public LayoutFootEditAutomaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull LayoutTimeRepeatBinding timeRepeatView,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.layoutTop = layoutTop;
    this.timeRepeatView = timeRepeatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself because the inflater never attaches. The addView below
    // does the attaching when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_foot_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.time_repeat_view;
      View timeRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepeatView == null) {
        break missingId;
      }
      // This runs before tv_delete is checked. A missing child inside the nested section therefore
      // throws from LayoutTimeRepeatBinding.bind with that child's id, such as tv_repeat_time,
      // even if tv_delete is also missing. The nested view must also be a RelativeLayout, or the
      // cast inside that bind fails.
      LayoutTimeRepeatBinding binding_timeRepeatView = LayoutTimeRepeatBinding.bind(timeRepeatView);

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      return new LayoutFootEditAutomaticBinding((ConstraintLayout) rootView, layoutTop,
          binding_timeRepeatView, deleteText);
    }
    // id holds the last id tried, which is the one whose lookup returned null. Example: if
    // layout_top is absent, time_repeat_view and tv_delete are never looked up, and the message
    // ends in id/layout_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
