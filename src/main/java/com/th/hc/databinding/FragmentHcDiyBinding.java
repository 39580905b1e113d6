/*
 * Gives typed access to the fragment_hc_diy layout, whose root is a NestedScrollView holding a
 * SwipeMenuRecyclerView and a TextView. Both inflate overloads end in bind. bind takes the root
 * itself as the scroll view and then looks up recycle_diy and tv_add_diy, throwing with the first
 * id that cannot be found.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.swiperv.SwipeMenuRecyclerView;
import com.th.hc.R;

public final class FragmentHcDiyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeMenuRecyclerView recycleDiy;

  @NonNull
  public final TextView tvAddDiy;

  public FragmentHcDiyBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeMenuRecyclerView recycleDiy,
      @NonNull TextView tvAddDiy) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recycleDiy = recycleDiy;
    this.tvAddDiy = tvAddDiy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hc_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcDiyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so no id is checked for the scroll view and it
      // never appears in the error message. The cast runs before any lookup, so a root of another
      // type throws ClassCastException before any id is tested.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.recycle_diy;
      SwipeMenuRecyclerView recycleDiy = ViewBindings.findChildViewById(rootView, id);
      if (recycleDiy == null) {
        break missingId;
      }

      id = R.id.tv_add_diy;
      TextView tvAddDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiy == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as scrollView.
      return new FragmentHcDiyBinding((NestedScrollView) rootView, scrollView, recycleDiy,
          tvAddDiy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
