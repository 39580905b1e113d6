/*
 * Gives typed access to the three views of the dialog layout R.layout.dialog_cw_switch_tips: an
 * image and two text views, exposed as cancelText and confirmText. inflate builds the tree without
 * attaching it through the inflater, adds it to the parent if asked, then calls bind. bind looks
 * up each ID in turn and throws, naming the first one it cannot find.
 */
package com.th.oneline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.oneline.R;

public final class DialogCwSwitchTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZhishi;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public DialogCwSwitchTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivZhishi,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.ivZhishi = ivZhishi;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCwSwitchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCwSwitchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from the parent.
    // The explicit addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.dialog_cw_switch_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCwSwitchTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.iv_zhishi;
      ImageView ivZhishi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhishi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // cancelText comes from R.id.tv_cancel and confirmText from R.id.tv_confirm. The cast needs
      // the layout's root to be a ConstraintLayout.
      return new DialogCwSwitchTipsBinding((ConstraintLayout) rootView, ivZhishi, tvCancel,
          tvConfirm);
    }
    // Converts the saved ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
