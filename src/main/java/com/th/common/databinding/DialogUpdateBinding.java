/*
 * Wraps the view tree built from R.layout.dialog_update in final references to its root
 * ConstraintLayout, an AppCompatImageView and six TextViews. The inflate overloads create the
 * tree, then bind resolves every child by id in a fixed order. bind returns an instance only when
 * all seven children exist; otherwise it throws a NullPointerException carrying the first missing
 * id's resource name. Callers reach the views through the public fields, and getRoot returns the
 * same root that was bound.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bgTop is typed as AppCompatImageView, so the view under bg_top must be that class or a
   * subclass, or the assignment from the generic lookup fails.
   */
  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFindTitle;

  @NonNull
  public final TextView tvFindVersion;

  @NonNull
  public final TextView tvNotUpdate;

  @NonNull
  public final TextView tvUpdate;

  public DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTop, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvDesc, @NonNull TextView tvFindTitle, @NonNull TextView tvFindVersion,
      @NonNull TextView tvNotUpdate, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDesc = tvDesc;
    this.tvFindTitle = tvFindTitle;
    this.tvFindVersion = tvFindVersion;
    this.tvNotUpdate = tvNotUpdate;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the value passed to bind as
    // the layout's own root view, whichever branch is taken.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so a break from the labelled block can name the view
    // that was not found.
    int id;
    missingId: {
      // The seven lookups run in the order written, and the first null ends binding; later ids are
      // not searched for after that point.
      id = R.id.bg_top;
      AppCompatImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_find_title;
      TextView tvFindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_version;
      TextView tvFindVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFindVersion == null) {
        break missingId;
      }

      id = R.id.tv_not_update;
      TextView tvNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type throws
      // ClassCastException here, after every child has been found.
      return new DialogUpdateBinding((ConstraintLayout) rootView, bgTop, tvCurrentVersion, tvDesc,
          tvFindTitle, tvFindVersion, tvNotUpdate, tvUpdate);
    }
    // If both tv_desc and tv_update are missing, for example, tv_desc is checked first, so the
    // message names only tv_desc, in package:id/tv_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
