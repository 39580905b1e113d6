/*
 * Binds the segment_end_item layout, whose RelativeLayout root holds two image views and a text
 * view. inflate loads the layout, optionally attaches it to a parent and then calls bind. bind
 * finds the three children by id and passes them to the private constructor. A missing child
 * aborts with a NullPointerException naming its id.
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
 * A view binding class for the layout segment_end_item.xml.
 */
public final class SegmentEndItemBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind obtains it by casting the view passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Typed AppCompatImageView, narrower than ivChoose; the view under iv_color must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final TextView tvNum;

  /**
   * Private: only bind creates instances, after every child lookup has succeeded.
   */
  private SegmentEndItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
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
  public static SegmentEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params based on a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here and applied by hand below, so inflation uses the parent only for
    // layout params.
    View root = inflater.inflate(R.layout.segment_end_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if a child is missing and with ClassCastException if rootView
   * is not a RelativeLayout.
   */
  @NonNull
  public static SegmentEndItemBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // id is assigned inside the call, so it already names iv_choose if this lookup returns null.
      ImageView iv_choose = ViewBindings.findChildViewById(rootView, id = R.id.iv_choose);
      if (iv_choose == null) {
        break missingId;
      }

      AppCompatImageView iv_color = ViewBindings.findChildViewById(rootView, id = R.id.iv_color);
      if (iv_color == null) {
        break missingId;
      }

      // Checked last: if both iv_color and tv_num are missing, the message names iv_color, because
      // that lookup fails first.
      TextView tv_num = ViewBindings.findChildViewById(rootView, id = R.id.tv_num);
      if (tv_num == null) {
        break missingId;
      }

      return new SegmentEndItemBinding((RelativeLayout) rootView, iv_choose, iv_color, tv_num);
    }
    // Resolves the id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
