/*
 * Binds the dialog_sending layout, exposing its ConstraintLayout root, a SpinKitView held as
 * ivLoading and the tvSending text view. inflate creates the tree and hands the root to bind. bind
 * resolves ivLoading then tvSending and builds the binding, or throws naming the first one
 * missing.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.th.common.R;

public final class DialogSendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as SpinKitView, though resolved from id iv_loading.
   */
  @NonNull
  public final SpinKitView ivLoading;

  @NonNull
  public final TextView tvSending;

  /**
   * Takes views as given; only bind checks them.
   */
  public DialogSendingBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView ivLoading,
      @NonNull TextView tvSending) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvSending = tvSending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_loading;
      SpinKitView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      TextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSendingBinding((ConstraintLayout) rootView, ivLoading, tvSending);
    }
    // id names the failed lookup, iv_loading or tv_sending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
