/*
 * Wraps the layout_guide_scale layout: a ConstraintLayout root with three TextViews, desc, iKnow
 * and scaleMove. inflateView inflates and optionally attaches the layout, then calls bindView.
 * bindView finds tv_desc, tv_i_know and tv_scale_move in that order, so the first absent id is the
 * one named in the thrown NullPointerException.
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

public final class LayoutGuideScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final TextView scaleMove;

  public LayoutGuideScaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView iKnow, @NonNull TextView scaleMove) {
    // Field assignment follows parameter order; bindView passes views only after each lookup
    // succeeds.
    this.rootView = rootView;
    this.desc = desc;
    this.iKnow = iKnow;
    this.scaleMove = scaleMove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideScaleBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root to a hierarchy.
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideScaleBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; parent, if given, provides its layout params.
    View root = inflater.inflate(R.layout.layout_guide_scale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static LayoutGuideScaleBinding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // id tracks the current lookup. If tv_scale_move alone is absent, the first two succeed and
    // the message names tv_scale_move.
    missingId: {
      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.tv_scale_move;
      TextView scaleMove = ViewBindings.findChildViewById(rootView, id);
      if (scaleMove == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new LayoutGuideScaleBinding((ConstraintLayout) rootView, desc, iKnow, scaleMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name of the failing id, for example tv_desc when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
