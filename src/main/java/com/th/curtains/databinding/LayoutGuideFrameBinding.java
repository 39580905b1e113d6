/*
 * Wraps the layout_guide_frame layout, a ConstraintLayout root with TextViews desc, frame and
 * next. inflateView inflates the layout, adds it to parent only when asked, and hands the root to
 * bindView. bindView resolves tv_desc, tv_frame and tv_next in order and throws on the first
 * missing view, naming its id.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.curtains.R;

public final class LayoutGuideFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView frame;

  @NonNull
  public final TextView next;

  public LayoutGuideFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView frame, @NonNull TextView next) {
    // Stores the views exactly as passed; bindView passes only non-null children.
    this.rootView = rootView;
    this.desc = desc;
    this.frame = frame;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFrameBinding inflateView(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attachment; the caller places the returned root.
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFrameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, with parent used for layout
    // params.
    View root = inflater.inflate(R.layout.layout_guide_frame, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static LayoutGuideFrameBinding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups stop at the first failure. With tv_desc absent, the later ids are never checked and
    // tv_desc is reported.
    missingId: {
      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      TextView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // Searches rootView's descendants for tv_next, the last of the three required views.
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutGuideFrameBinding((ConstraintLayout) rootView, desc, frame, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
