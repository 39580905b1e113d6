/*
 * Binds the fragment_rhythm_diy layout, whose ConstraintLayout root holds a single RecyclerView
 * found under R.id.rv_diy. inflate builds the layout and passes its root to bind, which either
 * returns the binding or throws naming the missing id.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.curtains.R;

public final class FragmentRhythmDiyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDiy;

  public FragmentRhythmDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDiy) {
    this.rootView = rootView;
    this.rvDiy = rvDiy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRhythmDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRhythmDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately. That addView
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rhythm_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRhythmDiyBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this labeled block to the throw below, with id still set to R.id.rv_diy. The
    // later cast to ConstraintLayout fails if the root is of another type.
    missingId: {
      id = R.id.rv_diy;
      RecyclerView rvDiy = ViewBindings.findChildViewById(rootView, id);
      if (rvDiy == null) {
        break missingId;
      }

      return new FragmentRhythmDiyBinding((ConstraintLayout) rootView, rvDiy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
