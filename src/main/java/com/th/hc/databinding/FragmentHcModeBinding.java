/*
 * Binds the four required children of the fragment_hc_mode layout to fields on a ConstraintLayout
 * root: a frame container, a collect image, a linear content layout and a MagicIndicator. inflate
 * builds the tree and hands it to bind. bind throws a NullPointerException naming the first
 * missing id, and otherwise constructs the binding.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHcModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout modeLayout;

  /**
   * Bound to the view with id iv_collect; bind's local for it is collectImage.
   */
  @NonNull
  public final AppCompatImageView ivCollect;

  /**
   * Bound to the view with id ll_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  public FragmentHcModeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout modeLayout, @NonNull AppCompatImageView ivCollect,
      @NonNull LinearLayout contentLayout, @NonNull MagicIndicator magicIndicator) {
    this.rootLayout = rootLayout;
    this.modeLayout = modeLayout;
    this.ivCollect = ivCollect;
    this.contentLayout = contentLayout;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hc_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the cast at construction requires. Example: with
   * fl_mode present and iv_collect absent, id is left at iv_collect and the message ends in
   * id/iv_collect.
   */
  @NonNull
  public static FragmentHcModeBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_mode;
      FrameLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new FragmentHcModeBinding((ConstraintLayout) rootView, modeLayout, collectImage,
          contentLayout, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
