/*
 * Binds the dialog_splicing_sync_help layout, giving typed access to its ConstraintLayout root,
 * the tvKnow text view and an Android WebView. inflate builds the tree and passes it to bind. bind
 * looks up tvKnow then webView and returns the binding when both exist, otherwise throwing with
 * the missing id's name.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class DialogSplicingSyncHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnow;

  /**
   * Only the view reference is held; nothing here loads content into it.
   */
  @NonNull
  public final WebView webView;

  public DialogSplicingSyncHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKnow, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplicingSyncHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplicingSyncHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the WebView is part of this layout, inflating it constructs the WebView too.
    View root = inflater.inflate(R.layout.dialog_splicing_sync_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplicingSyncHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tvKnow is checked first, so it is the one reported if both children are absent.
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogSplicingSyncHelpBinding((ConstraintLayout) rootView, tvKnow, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
