/*
 * Wraps the view_rgb_group layout so callers reach its six TextViews through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind returns a binding only
 * when every child ID is found; otherwise it throws. The binding holds only view references, and
 * getRoot returns the ConstraintLayout that was bound.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewRgbGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the view with ID R.id.textView; the 1 in the field name is not part of the ID.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * blueText, greenText and redText hold the views with IDs tv_blue, tv_green and tv_red.
   */
  @NonNull
  public final TextView blueText;

  @NonNull
  public final TextView greenText;

  @NonNull
  public final TextView redText;

  public ViewRgbGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView blueText,
      @NonNull TextView greenText, @NonNull TextView redText) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.blueText = blueText;
    this.greenText = greenText;
    this.redText = redText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgbGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRgbGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.view_rgb_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRgbGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first missing view breaks out with id naming
    // it; e.g. if tv_green is absent, tv_red is never searched and the message names tv_green.
    missingId: {
      id = R.id.textView;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewRgbGroupBinding((ConstraintLayout) rootView, textView1, textView2, textView3,
          tvBlue, tvGreen, tvRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
