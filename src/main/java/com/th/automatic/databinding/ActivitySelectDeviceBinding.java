/*
 * Gives typed access to the activity_select_device layout: a RelativeLayout root, the shared title
 * bar binding, a device RecyclerView and an empty-state text. The inflate methods feed bind. bind
 * either returns a binding with every field set or throws an exception naming the first ID it
 * could not find, so no field is ever left null.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

/** @noinspection ClassCanBeRecord*/
public final class ActivitySelectDeviceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final AppCompatTextView emptyTips;

    public ActivitySelectDeviceBinding(@NonNull RelativeLayout root,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView deviceList,
            @NonNull AppCompatTextView emptyTips) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.deviceList = deviceList;
        this.emptyTips = emptyTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached to here. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_select_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the constructor. The code after the block then turns the last assigned id
        // into its full resource name for the exception message.
        missingId: {
            id = R.id.layout_top;
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTop);

            id = R.id.rv_device;
            RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.tv_empty_tips;
            AppCompatTextView emptyTips = ViewBindings.findChildViewById(rootView, id);
            if (emptyTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated top view is not a
            // RelativeLayout.
            return new ActivitySelectDeviceBinding((RelativeLayout) rootView, binding_layoutTitle, deviceList, emptyTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
