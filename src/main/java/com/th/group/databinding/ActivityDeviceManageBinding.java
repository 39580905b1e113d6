/*
 * Binds the activity_device_manage layout. inflate creates the view tree and passes its root to
 * bind, which looks up six required children by id and wraps the title view in a
 * LayoutTitleBinding. It builds an instance only if all six are present. A missing child ends the
 * lookups with a NullPointerException naming its resource id, so no instance ever holds a null
 * view.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.group.R;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final RecyclerView listDeviceManage;

  @NonNull
  public final LinearLayout llAdddynamic;

  @NonNull
  public final TextView maxLimitTips;

  /**
   * Nested binding for the title area, made by LayoutTitleBinding.bind from the view found under
   * title_layout.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Stores its arguments as given, with no lookups or checks; bind is the path that verifies each
   * view exists.
   */
  public ActivityDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ConstraintLayout layoutEmptyDevice,
      @NonNull RecyclerView listDeviceManage, @NonNull LinearLayout llAdddynamic,
      @NonNull TextView maxLimitTips, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.listDeviceManage = listDeviceManage;
    this.llAdddynamic = llAdddynamic;
    this.maxLimitTips = maxLimitTips;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent while the optional add happens next; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still names that view for the message below.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_empty_device;
      ConstraintLayout layoutEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.list_device_manage;
      RecyclerView listDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (listDeviceManage == null) {
        break missingId;
      }

      id = R.id.ll_adddynamic;
      LinearLayout llAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llAddDynamic == null) {
        break missingId;
      }

      id = R.id.max_limit_tips;
      TextView maxLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the title view so callers reach its children through the nested binding.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityDeviceManageBinding((ConstraintLayout) rootView, iv, layoutEmptyDevice,
          listDeviceManage, llAddDynamic, maxLimitTips, binding_titleLayout);
    }
    // Turns the stored numeric id into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
