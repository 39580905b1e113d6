/*
 * Wraps the view tree built from R.layout.fragment_qc_mode in final references to its root
 * LinearLayoutCompat, a FrameLayout under mode_fragment and an RvTextTab under tabLayout. inflate
 * creates the tree and passes its root to bind. bind looks up the two children in order and
 * returns an instance only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.RvTextTab;

public final class FragmentQcModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout modeFragment;

  @NonNull
  public final RvTextTab tabLayout;

  public FragmentQcModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout modeFragment, @NonNull RvTextTab tabLayout) {
    this.rootView = rootView;
    this.modeFragment = modeFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; when attaching is
    // requested, addView does it afterwards, so bind sees the inflated root.
    View root = inflater.inflate(R.layout.fragment_qc_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcModeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.mode_fragment;
      FrameLayout modeFragment = ViewBindings.findChildViewById(rootView, id);
      if (modeFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RvTextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; a different root type
      // throws ClassCastException even when both children were found.
      return new FragmentQcModeBinding((LinearLayoutCompat) rootView, modeFragment, tabLayout);
    }
    // If mode_fragment is missing, tabLayout is never looked up, and the message names
    // mode_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
