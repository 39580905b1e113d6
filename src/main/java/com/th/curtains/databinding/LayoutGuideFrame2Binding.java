/*
 * Wraps the layout_guide_frame2 layout: a ConstraintLayout root with three TextViews, desc, frame
 * and iKnow. inflateView inflates the layout, attaches it on request and calls bindView. bindView
 * looks up tv_desc, tv_frame and tv_i_know in that order, and throws a NullPointerException naming
 * the first that is absent.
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

public final class LayoutGuideFrame2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView frame;

  @NonNull
  public final TextView iKnow;

  public LayoutGuideFrame2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView frame, @NonNull TextView iKnow) {
    // Fields are stored in parameter order; bindView supplies them after checking each is present.
    this.rootView = rootView;
    this.desc = desc;
    this.frame = frame;
    this.iKnow = iKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFrame2Binding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, leaving placement to the caller.
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFrame2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; parent, when given, supplies layout params.
    View root = inflater.inflate(R.layout.layout_guide_frame2, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static LayoutGuideFrame2Binding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break keeps the failing id. For example, if tv_desc and tv_frame exist but tv_i_know is
    // absent, the message names tv_i_know.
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

      id = R.id.tv_i_know;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutGuideFrame2Binding((ConstraintLayout) rootView, desc, frame, iKnow);
    }
    // getResourceName converts the id left by the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
