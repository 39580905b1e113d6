/*
 * Binds the item_mode_scene layout. It exposes two AppCompatImageView children (iv_scene,
 * iv_select), a TextView (tv_scene) and the root ConstraintLayout, which is stored twice, as
 * rootView and containerView. bind looks the children up in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its ID. Both inflate overloads end in
 * bind, so every instance passes the same checks.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ItemModeSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sceneImageView;

  @NonNull
  public final AppCompatImageView selectImageView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView sceneTextView;

  public ItemModeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sceneImageView, @NonNull AppCompatImageView selectImageView,
      @NonNull ConstraintLayout containerView, @NonNull TextView sceneTextView) {
    this.rootView = rootView;
    this.sceneImageView = sceneImageView;
    this.selectImageView = selectImageView;
    this.containerView = containerView;
    this.sceneTextView = sceneTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mode_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If iv_select and tv_scene are both missing,
      // the break after iv_select leaves id set to iv_select.
      id = R.id.iv_scene;
      AppCompatImageView sceneImageView = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      // containerView needs no lookup because it is the root itself. This cast sits between
      // lookups but does not change id, so it cannot affect the error message.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.tv_scene;
      TextView sceneTextView = ViewBindings.findChildViewById(rootView, id);
      if (sceneTextView == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts yield the same object, so rootView and
      // containerView are a single view.
      return new ItemModeSceneBinding((ConstraintLayout) rootView, sceneImageView, selectImageView,
          containerView, sceneTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
