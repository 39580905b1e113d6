/*
 * Binds the segment_left_item layout: a RelativeLayout root holding two image views and a text
 * view. Its steps match the other segment item bindings; only the inflated layout differs. inflate
 * loads the layout, attaches it when asked and hands the root to bind. bind looks up the three
 * children in order and gives up at the first one that is missing.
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
 * A view binding class for the layout segment_left_item.xml.
 */
public final class SegmentLeftItemBinding implements ViewBinding {
  /**
   * The inflated root; bind gets it by casting the given view, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * The AppCompatImageView type is enforced at the assignment in bind, where a view of another
   * class throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final TextView tvNum;

  /**
   * Private: only bind constructs this binding, and only when all children are present.
   */
  private SegmentLeftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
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
  public static SegmentLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater uses parent just for layout params; adding happens
    // below when requested.
    View root = inflater.inflate(R.layout.segment_left_item, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * NullPointerException signals a missing child; ClassCastException signals a root that is not a
   * RelativeLayout.
   */
  @NonNull
  public static SegmentLeftItemBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Assigning id within the argument keeps it in step with the view being sought, so a failure
      // here reports iv_choose.
      ImageView iv_choose = ViewBindings.findChildViewById(rootView, id = R.id.iv_choose);
      if (iv_choose == null) {
        break missingId;
      }

      AppCompatImageView iv_color = ViewBindings.findChildViewById(rootView, id = R.id.iv_color);
      if (iv_color == null) {
        break missingId;
      }

      // With both iv_choose and tv_num missing, the error names iv_choose, because the lookups
      // stop at the first failure.
      TextView tv_num = ViewBindings.findChildViewById(rootView, id = R.id.tv_num);
      if (tv_num == null) {
        break missingId;
      }

      return new SegmentLeftItemBinding((RelativeLayout) rootView, iv_choose, iv_color, tv_num);
    }
    // Converts the failed id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
