/*
 * Abstract data binding for a row that shows a group name and a device count inside a
 * LinearLayout. The non-deprecated inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated ones. Those ask ViewDataBinding to inflate or bind
 * adapter_equipment_group. A subclass supplies the three view references through the constructor.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.joylight.R;

public abstract class AdapterEquipmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvGroupName;

  public AdapterEquipmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvDeviceCount, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvDeviceCount = tvDeviceCount;
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterEquipmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates adapter_equipment_group and returns the binding it builds for that
    // layout id.
    return ViewDataBinding.<AdapterEquipmentGroupBinding>inflateInternal(inflater, R.layout.adapter_equipment_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterEquipmentGroupBinding>inflateInternal(inflater, R.layout.adapter_equipment_group, null, false, component);
  }

  @Deprecated
  public static AdapterEquipmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells ViewDataBinding which binding to create,
    // and the result is cast to this type.
    return (AdapterEquipmentGroupBinding)bind(component, view, R.layout.adapter_equipment_group);
  }
}
