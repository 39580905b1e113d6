/*
 * Binds the item_round_gradient_tab layout, whose root is itself a TextView. There are no child
 * lookups, and both fields hold that one view. bind only checks for null and casts, so it never
 * reports a missing ID.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.th.common.R;

public final class ItemRoundGradientTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootTextView;

  @NonNull
  public final TextView tabTextView;

  public ItemRoundGradientTabBinding(@NonNull TextView rootTextView,
      @NonNull TextView tabTextView) {
    this.rootTextView = rootTextView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static ItemRoundGradientTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundGradientTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_gradient_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundGradientTabBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView. A null passed by
    // a caller that ignores @NonNull fails here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabTextView is the root cast to TextView, and any other root type throws ClassCastException
    // here.
    TextView tabTextView = (TextView) rootView;

    return new ItemRoundGradientTabBinding((TextView) rootView, tabTextView);
  }
}
