/*
 * Binds the views of the activity_p01b_device_info layout to final fields along the same path:
 * inflate creates the hierarchy, bind finds each required child under the root, and the
 * constructor stores them. The included toolbar is wrapped in its own LayoutTitleBinding. Any
 * missing id stops bind with a NullPointerException naming that id. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.th.oneline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.oneline.R;

public final class ActivityP01bDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView newVersionTip;

    /**
     * Nested binding for the view with id layout_toolbar, so the toolbar's children are reached
     * through this object.
     */
    @NonNull
    public final LayoutTitleBinding toolbarBinding;

    @NonNull
    public final LinearLayout overLayout;

    /**
     * Comes from id name, while nameValue comes from tv_name. The locals in bind keep the id-style
     * names name and tvName.
     */
    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final RelativeLayout firmwareVersionLayout;

    @NonNull
    public final RelativeLayout pidLayout;

    /**
     * Comes from id rl_rightname; overLayout comes from ll_over and newVersionTip from
     * iv_new_ver_tip.
     */
    @NonNull
    public final RelativeLayout rightNameLayout;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView firmwareVersionText;

    @NonNull
    public final TextView nameValue;

    @NonNull
    public final TextView pidText;

    /**
     * Only stores its arguments, with no checks; bind is the path that first confirms every view
     * exists.
     */
    public ActivityP01bDeviceInfoBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull ImageView newVersionTip,
                                          @NonNull LayoutTitleBinding toolbarBinding,
                                          @NonNull LinearLayout overLayout,
                                          @NonNull TextView nameLabel,
                                          @NonNull RelativeLayout firmwareVersionLayout,
                                          @NonNull RelativeLayout pidLayout,
                                          @NonNull RelativeLayout rightNameLayout,
                                          @NonNull TextView deleteText,
                                          @NonNull TextView firmwareVersionText,
                                          @NonNull TextView nameValue,
                                          @NonNull TextView pidText) {
        this.rootLayout = rootLayout;
        this.newVersionTip = newVersionTip;
        this.toolbarBinding = toolbarBinding;
        this.overLayout = overLayout;
        this.nameLabel = nameLabel;
        this.firmwareVersionLayout = firmwareVersionLayout;
        this.pidLayout = pidLayout;
        this.rightNameLayout = rightNameLayout;
        this.deleteText = deleteText;
        this.firmwareVersionText = firmwareVersionText;
        this.nameValue = nameValue;
        this.pidText = pidText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    @NonNull
    public static ActivityP01bDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation, and attaching happens afterwards
     * through addView. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityP01bDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_p01b_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up 11 ids in a fixed order under rootView, the root itself excluded. The first id that
     * is absent is the one reported.
     */
    @NonNull
    public static ActivityP01bDeviceInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the missing view.
        int id;
        // A break skips the return and lands on the throw that follows the block.
        missingId:
        {
            id = R.id.iv_new_ver_tip;
            ImageView newVerTip = ViewBindings.findChildViewById(rootView, id);
            if (newVerTip == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // LayoutTitleBinding.bind may itself throw for a view missing inside the toolbar,
            // before ll_over and the later ids are checked.
            LayoutTitleBinding toolbarBinding = LayoutTitleBinding.bind(layoutToolbar);

            id = R.id.ll_over;
            LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
            if (llOver == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rl_firmware_version;
            RelativeLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (rlFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.rl_pid;
            RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
            if (rlPid == null) {
                break missingId;
            }

            id = R.id.rl_rightname;
            RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
            if (rlRightname == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_firmware_version;
            TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pid;
            TextView tvPid = ViewBindings.findChildViewById(rootView, id);
            if (tvPid == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The arguments follow
            // the constructor order, and several TextView and RelativeLayout neighbours could be
            // swapped without a compile error.
            return new ActivityP01bDeviceInfoBinding((LinearLayout) rootView, newVerTip, toolbarBinding,
                    llOver, name, rlFirmwareVersion, rlPid, rlRightname, tvDelete, tvFirmwareVersion, tvName, tvPid);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
