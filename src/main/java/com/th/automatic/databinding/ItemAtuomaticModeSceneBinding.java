/*
 * Binds the item_atuomatic_mode_scene layout, exposing two image views, a text view and the root.
 * inflate creates the root view and forwards it to bind. bind looks up iv_scene, iv_select and
 * tv_scene in that order. It stops at the first id it cannot find and names that id in the thrown
 * exception.
 */
package com.th.automatic.databinding;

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

import com.th.automatic.R;

/**
 * Binds item_atuomatic_mode_scene. The root must be a ConstraintLayout, and layout and rootView end
 * up as the same object.
 */
public final class ItemAtuomaticModeSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvScene;

  public ItemAtuomaticModeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScene, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layout, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.ivSelect = ivSelect;
    this.layout = layout;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though the parent still shapes its
    // layout params. attachToParent then adds the view afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_atuomatic_mode_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_scene;
      AppCompatImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so layout comes from the root itself. A root
      // that is not a ConstraintLayout throws ClassCastException only after both image views have
      // been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      return new ItemAtuomaticModeSceneBinding((ConstraintLayout) rootView, ivScene, ivSelect, root,
          tvScene);
    }
    // id still holds the last id tried. For example, a missing tv_scene yields a message naming
    // that id in the form package:id/tv_scene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
