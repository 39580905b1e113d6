/*
 * Gives typed access to the dialog_numwheel layout, whose root must be a LinearLayout holding
 * ll_sure and a WheelView. The inflate overloads inflate the layout and call bind. bind resolves
 * both views in order and throws naming the first id it could not find.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.time.WheelView;
import com.th.hc.R;

public final class DialogNumwheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final WheelView wheelView;

  public DialogNumwheelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSure,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.llSure = llSure;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumwheelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumwheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_numwheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumwheelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // The layout id is wheelview, all lower case, so a failure here reports a name ending in
      // id/wheelview, not the field name wheelView.
      id = R.id.wheelview;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogNumwheelBinding((LinearLayout) rootView, llSure, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
