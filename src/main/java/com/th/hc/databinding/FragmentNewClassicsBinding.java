/*
 * Gives typed access to the fragment_new_classics layout: a LinearLayout root, a
 * SmartRefreshLayout and a RecyclerView. Inflating goes through bind, which finds the two children
 * by id, refreshLayout before rv_classic. It throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.hc.R;

public final class FragmentNewClassicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClassic;

  public FragmentNewClassicsBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClassic) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rvClassic = rvClassic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewClassicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClassicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params match the parent; attachToParent
    // then adds the view, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_new_classics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewClassicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each search; if both children are missing, the message names
    // refreshLayout, since it is checked first.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_classic;
      RecyclerView rvClassic = ViewBindings.findChildViewById(rootView, id);
      if (rvClassic == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentNewClassicsBinding((LinearLayout) rootView, refreshLayout, rvClassic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
