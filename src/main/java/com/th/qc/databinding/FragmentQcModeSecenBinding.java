/*
 * Binds the fragment_qc_mode_secen layout, whose only required child is the RecyclerView
 * list_scene under a NestedScrollView root. Both inflate overloads end in bind, which looks that
 * list up, throws with its resource name if it is absent, and otherwise wraps root and list in a
 * new binding.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

public final class FragmentQcModeSecenBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listScene;

  public FragmentQcModeSecenBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listScene) {
    this.rootView = rootView;
    this.listScene = listScene;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcModeSecenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; inflation passes false so the returned view is
   * the layout root, then adds it by hand.
   */
  @NonNull
  public static FragmentQcModeSecenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qc_mode_secen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcModeSecenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.list_scene;
      RecyclerView listScene = ViewBindings.findChildViewById(rootView, id);
      if (listScene == null) {
        break missingId;
      }

      // The cast runs only after the list is found; a root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new FragmentQcModeSecenBinding((NestedScrollView) rootView, listScene);
    }
    // With a single lookup, id can only hold list_scene at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
