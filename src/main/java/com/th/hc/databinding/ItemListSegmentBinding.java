/*
 * Holds the selection background, check icon, SegmentView and name label of the item_list_segment
 * layout, together with its RelativeLayout root. Inflating always ends in bind. bind looks up each
 * child in a fixed order and builds the holder only if all four exist. The first id it cannot find
 * is reported by name in a NullPointerException.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;
import com.th.segment.SegmentView;

public final class ItemListSegmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelect;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final SegmentView segmentView;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views as given without checking them; bind is the path that verifies they exist.
   */
  public ItemListSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bgSelect, @NonNull AppCompatImageView ivCheck,
      @NonNull SegmentView segmentView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgSelect = bgSelect;
    this.ivCheck = ivCheck;
    this.segmentView = segmentView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSegmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that returned null. For
    // example, if tv_name is absent, the first three lookups succeed and the message names
    // tv_name.
    int id;
    missingId: {
      id = R.id.bg_select;
      AppCompatImageView bgSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgSelect == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.segmentView;
      SegmentView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs the inflated root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemListSegmentBinding((RelativeLayout) rootView, bgSelect, ivCheck, segmentView,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException even though the cause is a missing view, so
    // callers that catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
