/*
 * Binds the item_mic_model layout, whose RelativeLayout root holds the tv_model TextView. bind
 * casts the root first, then looks up tv_model and throws a NullPointerException naming it when it
 * is absent. inflate only builds the tree and delegates to bind.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

/**
 * Holds the views of R.layout.item_mic_model. rlBg and rootView are the same
 * RelativeLayout.
 */
public final class ItemMicModelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView modelTextView;

  public ItemMicModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull TextView modelTextView) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.modelTextView = modelTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mic_model, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added with the layout params the inflater derived
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is assigned, and no break can happen before that assignment. A
      // root of another type therefore throws ClassCastException rather than taking the missing-ID
      // path.
      RelativeLayout modelContainer = (RelativeLayout) rootView;

      // tv_model is the only lookup, so it is the only ID the error message below can name.
      id = R.id.tv_model;
      TextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      return new ItemMicModelBinding((RelativeLayout) rootView, modelContainer, modelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
