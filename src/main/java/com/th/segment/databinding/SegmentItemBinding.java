/*
 * Binds the segment_item layout, whose RelativeLayout root holds two image views and a text view.
 * It follows the same steps as the end-item binding and differs only in the layout it inflates.
 * inflate loads the layout, attaches it only on request and defers to bind. bind checks each child
 * in turn and builds the instance only when all three are present.
 */
package com.th.segment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.segment.R;

/**
 * A view binding class for the layout segment_item.xml.
 */
public final class SegmentItemBinding implements ViewBinding {
  /**
   * The inflated root, obtained in bind by casting the view passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Declared AppCompatImageView, so the view found under iv_color must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final TextView tvNum;

  /**
   * Private: instances exist only through bind, once every child has been found.
   */
  private SegmentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull AppCompatImageView ivColor, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivColor = ivColor;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.segment_item, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child is missing and ClassCastException when rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static SegmentItemBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The id is stored before the lookup runs, so a null result can be reported by name.
      ImageView iv_choose = ViewBindings.findChildViewById(rootView, id = R.id.iv_choose);
      if (iv_choose == null) {
        break missingId;
      }

      AppCompatImageView iv_color = ViewBindings.findChildViewById(rootView, id = R.id.iv_color);
      if (iv_color == null) {
        break missingId;
      }

      // The last of three checks, so it is reached only when iv_choose and iv_color were both
      // found.
      TextView tv_num = ViewBindings.findChildViewById(rootView, id = R.id.tv_num);
      if (tv_num == null) {
        break missingId;
      }

      return new SegmentItemBinding((RelativeLayout) rootView, iv_choose, iv_color, tv_num);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
