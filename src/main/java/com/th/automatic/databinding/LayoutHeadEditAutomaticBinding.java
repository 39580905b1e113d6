/*
 * Binds the layout_head_edit_automatic layout, whose RelativeLayout root holds an ImageView, two
 * RelativeLayout rows and three TextViews. bind resolves six child ids in a fixed order and stops
 * at the first one that is absent, throwing with its id. Only when all six exist does it build the
 * binding. containerLayout is not looked up; it is the root itself, so the binding exposes the
 * same RelativeLayout through two fields.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutHeadEditAutomaticBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView autoTimeIcon;

  @NonNull
  public final RelativeLayout rlAddTimeAction;

  @NonNull
  public final RelativeLayout rlAutomaticName;

  /**
   * This is the same object as rootView. bind sets it from a cast of the root, not from a lookup
   * by id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView addActionTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTitleText;

  public LayoutHeadEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView autoTimeIcon, @NonNull RelativeLayout rlAddTimeAction,
      @NonNull RelativeLayout rlAutomaticName, @NonNull RelativeLayout containerLayout,
      @NonNull TextView addActionTimeText, @NonNull TextView nameText,
      @NonNull TextView nameTitleText) {
    this.rootView = rootView;
    this.autoTimeIcon = autoTimeIcon;
    this.rlAddTimeAction = rlAddTimeAction;
    this.rlAutomaticName = rlAutomaticName;
    this.containerLayout = containerLayout;
    this.addActionTimeText = addActionTimeText;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, which bind casts to
    // RelativeLayout. The optional addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_head_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with iv_auto_time. When several ids are missing, the
      // exception names the earliest one in this sequence.
      id = R.id.iv_auto_time;
      ImageView autoTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoTimeIcon == null) {
        break missingId;
      }

      id = R.id.rl_add_time_action;
      RelativeLayout addTimeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTimeActionLayout == null) {
        break missingId;
      }

      id = R.id.rl_automatic_name;
      RelativeLayout automaticNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticNameLayout == null) {
        break missingId;
      }

      // This is the root itself, not a child. If rootView is not a RelativeLayout, the cast throws
      // ClassCastException, but only after the three lookups above succeed, so a missing earlier
      // id is reported first.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_add_action_time;
      TextView addActionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addActionTimeText == null) {
        break missingId;
      }

      // tv_name here is a child of this layout. It resolves to its own TextView, separate from any
      // tv_name view in another binding.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleText == null) {
        break missingId;
      }

      // rootView is cast again here. containerLayout is the same object, so both fields alias one
      // view.
      return new LayoutHeadEditAutomaticBinding((RelativeLayout) rootView, autoTimeIcon,
          addTimeActionLayout, automaticNameLayout, containerLayout, addActionTimeText, nameText,
          nameTitleText);
    }
    // This is reached only by a break, with id naming the failed lookup. For example, when the
    // last TextView is absent, the message ends in id/tv_name_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
