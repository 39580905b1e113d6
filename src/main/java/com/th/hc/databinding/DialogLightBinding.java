/*
 * Gives typed access to the two views of the dialog_light layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and then call bind. bind resolves
 * iv_zhishi and then ll_sure, and throws naming the first id that returns null.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class DialogLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivZhishi;

  @NonNull
  public final LinearLayout llSure;

  public DialogLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZhishi,
      @NonNull LinearLayout llSure) {
    this.rootView = rootView;
    this.ivZhishi = ivZhishi;
    this.llSure = llSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding to parent is a separate step that requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent, the error names iv_zhishi rather than ll_sure.
      id = R.id.iv_zhishi;
      ImageView ivZhishi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhishi == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLightBinding((LinearLayout) rootView, ivZhishi, llSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
