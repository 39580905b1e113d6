/*
 * Wraps the item_mode_effect layout, a ConstraintLayout root holding an image iv and a selection
 * frame image. inflate builds the view tree and hands it to bindView. bindView checks each
 * required child in a fixed order and either returns a binding or throws naming the first missing
 * id. The layout field refers to the same object as rootView.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.curtains.R;

public final class ItemModeEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView selectFrame;

  /**
   * Parameter order differs from field order: rootView, iv, selectFrame, then layout.
   */
  public ItemModeEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ImageView selectFrame,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
    this.iv = iv;
    this.selectFrame = selectFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root itself is returned; parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_mode_effect, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent, so parent must be
      // non-null in that case.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemModeEffectBinding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves id set to the lookup that failed. For example, with iv present but
    // iv_select_frame absent, id ends as R.id.iv_select_frame and the message names it; success
    // returns from inside the block.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select_frame;
      ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      return new ItemModeEffectBinding(contentLayout, iv, ivSelectFrame, contentLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
