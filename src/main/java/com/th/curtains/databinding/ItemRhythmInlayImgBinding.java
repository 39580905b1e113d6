/*
 * Wraps the item_rhythm_inlay_img layout: a ConstraintLayout root containing an image iv and a
 * select-frame image. inflateView inflates the layout and always goes through bindView. bindView
 * looks up iv and then iv_select_frame, and throws on the first absent one. contentLayout and
 * rootView hold the same object.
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

public final class ItemRhythmInlayImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivSelectFrame;

  /**
   * Arguments come in the order rootView, iv, ivSelectFrame, contentLayout, unlike the field
   * order.
   */
  public ItemRhythmInlayImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ImageView ivSelectFrame,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iv = iv;
    this.ivSelectFrame = ivSelectFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRhythmInlayImgBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemRhythmInlayImgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view.
    View root = inflater.inflate(R.layout.item_rhythm_inlay_img, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, and it calls a method on parent, which must then be
      // non-null.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemRhythmInlayImgBinding bindView(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup exit with id still naming that view, so the thrown
    // message points at it.
    missingId: {
      id = R.id.iv;
      // Only descendants of rootView are searched.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select_frame;
      ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      return new ItemRhythmInlayImgBinding(contentLayout, iv, ivSelectFrame, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example ending in the iv
    // id when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
