/*
 * Binds the one-key header, exposing its ConstraintLayout root, an add icon, a RecyclerView and a
 * title TextView. inflate creates the header from its layout and hands it to bind. bind resolves
 * the three children by ID in order and either returns a binding with all of them or throws,
 * naming the first absent one.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * A view binding class for the layout {@code item_one_key_header.xml}
 * you can use this object to access the views in the layout rather than finding them using {@code findViewById}.
 */
public final class ItemOneKeyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOneKeyAdd;

  @NonNull
  public final RecyclerView rvOneKey;

  @NonNull
  public final TextView tvTitleOneKey;

  public ItemOneKeyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOneKeyAdd, @NonNull RecyclerView rvOneKey,
      @NonNull TextView tvTitleOneKey) {
    this.rootView = rootView;
    this.ivOneKeyAdd = ivOneKeyAdd;
    this.rvOneKey = rvOneKey;
    this.tvTitleOneKey = tvTitleOneKey;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so the inflater only uses parent for layout params. When
    // attachToParent is true, the code adds the view itself and parent must not be null.
    View root = inflater.inflate(R.layout.item_one_key_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being resolved, so any break from this labelled block reports the view that
    // was not found. For example, it reports rv_one_key if the list is missing but the add icon is
    // present.
    missingId: {
      id = R.id.iv_one_key_add;
      AppCompatImageView ivOneKeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyAdd == null) {
        break missingId;
      }

      id = R.id.rv_one_key;
      RecyclerView rvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKey == null) {
        break missingId;
      }

      id = R.id.tv_title_one_key;
      TextView tvTitleOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOneKey == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a root of
      // another type.
      return new ItemOneKeyHeaderBinding((ConstraintLayout) rootView, ivOneKeyAdd, rvOneKey,
          tvTitleOneKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
