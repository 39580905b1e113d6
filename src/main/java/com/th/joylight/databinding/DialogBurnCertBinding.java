/*
 * Wraps the views of the dialog_burn_cert layout in typed final fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID in a
 * fixed order and either constructs the binding or throws naming the first ID it could not find.
 * The root must be a RelativeLayout because bind casts it.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * {@link ViewBinding} for {@code R.layout.dialog_burn_cert}
 */
public final class DialogBurnCertBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvRetry;

  public DialogBurnCertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRetry,
      @NonNull TextView tvCancel, @NonNull TextView tvLoadingTip, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.tvCancel = tvCancel;
    this.tvLoadingTip = tvLoadingTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBurnCertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters have no parent to resolve against, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBurnCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding explicitly means bind always receives the
    // layout's own root, never the parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_burn_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBurnCertBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the labelled block can
    // report which view was missing.
    int id;
    missingId: {
      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new DialogBurnCertBinding((RelativeLayout) rootView, llRetry, tvCancel, tvLoadingTip,
          tvRetry);
    }
    // For example, if only tv_retry is absent, the three earlier lookups succeed and id still
    // holds R.id.tv_retry. getResourceName then renders that as its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
