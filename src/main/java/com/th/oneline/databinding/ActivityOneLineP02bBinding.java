/*
 * Binds the views of the activity_one_line_p02b layout to typed, final fields, so callers reach
 * each view without doing their own lookups. Either inflate method inflates the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order, wraps the two
 * included sub-layouts in their own bindings, and passes everything to the constructor. If any id
 * is not found under the root, bind stops at that id and throws, so a binding object exists only
 * when every view is present. The root itself must be a CoordinatorLayout, since bind casts it to
 * one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.common.widget.IVCheckBox;
import com.th.common.widget.RangeSeekBar;
import com.th.oneline.R;
import com.th.oneline.weight.ConnectStateView;

/**
 * Every field is final and is set once by the constructor, which bind calls. Several field names
 * differ from the ids they come from, as noted on those fields.
 */
public final class ActivityOneLineP02bBinding implements ViewBinding {
    /**
     * The layout's root. bind receives it as rootView and casts it, and getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Binding of the view with id close_light, built by CloseLightLayoutBinding.bind, so that
     * view's children are reached through this nested object.
     */
    @NonNull
    public final CloseLightLayoutBinding closeLightBinding;

    /**
     * Nested binding for the view with id in_open_light, built the same way through
     * OpenLightLayoutBinding.bind.
     */
    @NonNull
    public final OpenLightLayoutBinding openLightBinding;

    @NonNull
    public final ImageView disconnectTipIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView lightShadowIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayoutCompat connectStateLayout;

    @NonNull
    public final ConstraintLayout disconnectLayout;

    @NonNull
    public final ConstraintLayout seekLayout;

    @NonNull
    public final NestedScrollView sheetLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView lightBox;

    @NonNull
    public final AppCompatImageView lightLine;

    @NonNull
    public final IVCheckBox lightSwitch;

    @NonNull
    public final View line;

    /**
     * Comes from id ll_reconnection; inside bind its local is named reconnectionLayout.
     */
    @NonNull
    public final LinearLayout llReconnection;

    /**
     * Comes from id rl_right yet is typed as LinearLayout. The view in the layout must be a
     * LinearLayout or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout warningLayout;

    @NonNull
    public final RangeSeekBar brightSeekBar;

    @NonNull
    public final ImageView sheetArrow;

    @NonNull
    public final View statusView;

    /**
     * Comes from id title_layout, while the titleLayout field comes from layout_title. These are
     * two different views, so take care not to swap them when editing.
     */
    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final TextView brightText;

    /**
     * Comes from id tv_bt_state but is a ConnectStateView, not a TextView. wifiStateView likewise
     * comes from tv_wifi_state.
     */
    @NonNull
    public final ConnectStateView btStateView;

    @NonNull
    public final TextView disconnectTipText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConnectStateView wifiStateView;

    /**
     * Only stores its arguments and performs no lookup or check of its own. Going through bind is
     * what makes every reference a view found under the root.
     */
    public ActivityOneLineP02bBinding(@NonNull CoordinatorLayout rootLayout,
                                       @NonNull ConstraintLayout titleBar,
                                       @NonNull CloseLightLayoutBinding closeLightBinding,
                                       @NonNull OpenLightLayoutBinding openLightBinding,
                                       @NonNull ImageView disconnectTipIcon,
                                       @NonNull ImageView leftIcon,
                                       @NonNull ImageView lightShadowIcon,
                                       @NonNull ImageView rightIcon,
                                       @NonNull LinearLayoutCompat connectStateLayout,
                                       @NonNull ConstraintLayout disconnectLayout,
                                       @NonNull ConstraintLayout seekLayout,
                                       @NonNull NestedScrollView sheetLayout,
                                       @NonNull ConstraintLayout titleLayout,
                                       @NonNull ImageView lightBox,
                                       @NonNull AppCompatImageView lightLine,
                                       @NonNull IVCheckBox lightSwitch,
                                       @NonNull View line,
                                       @NonNull LinearLayout llReconnection,
                                       @NonNull LinearLayout rightLayout,
                                       @NonNull RelativeLayout warningLayout,
                                       @NonNull RangeSeekBar brightSeekBar,
                                       @NonNull ImageView sheetArrow,
                                       @NonNull View statusView,
                                       @NonNull RelativeLayout titleContainer,
                                       @NonNull TextView brightText,
                                       @NonNull ConnectStateView btStateView,
                                       @NonNull TextView disconnectTipText,
                                       @NonNull TextView nameText,
                                       @NonNull TextView rightText,
                                       @NonNull TextView titleText,
                                       @NonNull ConnectStateView wifiStateView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.closeLightBinding = closeLightBinding;
        this.openLightBinding = openLightBinding;
        this.disconnectTipIcon = disconnectTipIcon;
        this.leftIcon = leftIcon;
        this.lightShadowIcon = lightShadowIcon;
        this.rightIcon = rightIcon;
        this.connectStateLayout = connectStateLayout;
        this.disconnectLayout = disconnectLayout;
        this.seekLayout = seekLayout;
        this.sheetLayout = sheetLayout;
        this.titleLayout = titleLayout;
        this.lightBox = lightBox;
        this.lightLine = lightLine;
        this.lightSwitch = lightSwitch;
        this.line = line;
        this.llReconnection = llReconnection;
        this.rightLayout = rightLayout;
        this.warningLayout = warningLayout;
        this.brightSeekBar = brightSeekBar;
        this.sheetArrow = sheetArrow;
        this.statusView = statusView;
        this.titleContainer = titleContainer;
        this.brightText = brightText;
        this.btStateView = btStateView;
        this.disconnectTipText = disconnectTipText;
        this.nameText = nameText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.wifiStateView = wifiStateView;
    }

    /**
     * Returns the view bind received, already typed as CoordinatorLayout so callers need no cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's XML layout params are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityOneLineP02bBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build layout params during inflation, and attaching is always done
     * afterwards with addView. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityOneLineP02bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout's own root rather than parent,
        // because bind needs that root.
        View root = inflater.inflate(R.layout.activity_one_line_p02b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 30 lookups one after another. ViewBindings.findChildViewById searches the descendants
     * of rootView, so a view counts only when it sits under the root, not when it is the root.
     * Each generic result is cast to its declared local type at the assignment, so a view of the
     * wrong class fails there.
     */
    @NonNull
    public static ActivityOneLineP02bBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup. When a break leaves the block, id therefore
        // names the view that was not found.
        int id;
        // Any break missingId jumps past the return to the throw after the block, so reaching the
        // return means all 30 lookups succeeded. For example, if iv_left is absent, id is
        // R.id.iv_left at the break, and the exception names iv_left even if later ids are also
        // missing.
        missingId:
        {
            id = R.id.cl_title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.close_light;
            View closeLight = ViewBindings.findChildViewById(rootView, id);
            if (closeLight == null) {
                break missingId;
            }
            // The included layout is bound right after it is found. Its own bind can throw for an
            // id missing inside it, before any later id here is checked.
            CloseLightLayoutBinding closeLightBinding = CloseLightLayoutBinding.bind(closeLight);

            id = R.id.in_open_light;
            View openLight = ViewBindings.findChildViewById(rootView, id);
            if (openLight == null) {
                break missingId;
            }
            // Same pattern as close_light: a failure inside OpenLightLayoutBinding.bind surfaces
            // before iv_disconnect_tip and the later ids are looked up.
            OpenLightLayoutBinding openLightBinding = OpenLightLayoutBinding.bind(openLight);

            id = R.id.iv_disconnect_tip;
            ImageView disconnectTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (disconnectTipIcon == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.iv_light_shadow;
            ImageView lightShadowIcon = ViewBindings.findChildViewById(rootView, id);
            if (lightShadowIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.layout_connect_state;
            LinearLayoutCompat connectStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectStateLayout == null) {
                break missingId;
            }

            id = R.id.layout_disconnect;
            ConstraintLayout disconnectLayout = ViewBindings.findChildViewById(rootView, id);
            if (disconnectLayout == null) {
                break missingId;
            }

            id = R.id.layout_seek;
            ConstraintLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekLayout == null) {
                break missingId;
            }

            id = R.id.layout_sheet;
            NestedScrollView sheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sheetLayout == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.light_box;
            ImageView lightBox = ViewBindings.findChildViewById(rootView, id);
            if (lightBox == null) {
                break missingId;
            }

            id = R.id.light_line;
            AppCompatImageView lightLine = ViewBindings.findChildViewById(rootView, id);
            if (lightLine == null) {
                break missingId;
            }

            id = R.id.light_switch;
            IVCheckBox lightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitch == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_reconnection;
            LinearLayout reconnectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (reconnectionLayout == null) {
                break missingId;
            }

            id = R.id.rl_right;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.rl_warning;
            RelativeLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningLayout == null) {
                break missingId;
            }

            id = R.id.seek_bright;
            RangeSeekBar brightSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (brightSeekBar == null) {
                break missingId;
            }

            id = R.id.sheet_arrow;
            ImageView sheetArrow = ViewBindings.findChildViewById(rootView, id);
            if (sheetArrow == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_bright;
            TextView brightText = ViewBindings.findChildViewById(rootView, id);
            if (brightText == null) {
                break missingId;
            }

            id = R.id.tv_bt_state;
            ConnectStateView btStateView = ViewBindings.findChildViewById(rootView, id);
            if (btStateView == null) {
                break missingId;
            }

            id = R.id.tv_disconnect_tip;
            TextView disconnectTipText = ViewBindings.findChildViewById(rootView, id);
            if (disconnectTipText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_wifi_state;
            ConnectStateView wifiStateView = ViewBindings.findChildViewById(rootView, id);
            if (wifiStateView == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the layout root is not a
            // CoordinatorLayout. The arguments must follow the constructor's parameter order
            // exactly, because many neighbours share a type, such as the ImageViews and TextViews,
            // so a swap would still compile.
            return new ActivityOneLineP02bBinding((CoordinatorLayout) rootView, titleBar, closeLightBinding,
                    openLightBinding, disconnectTipIcon, leftIcon, lightShadowIcon, rightIcon,
                    connectStateLayout, disconnectLayout, seekLayout, sheetLayout, titleLayout, lightBox,
                    lightLine, lightSwitch, line, reconnectionLayout, rightLayout, warningLayout, brightSeekBar,
                    sheetArrow, statusView, titleContainer, brightText, btStateView, disconnectTipText, nameText,
                    rightText, titleText, wifiStateView);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends the call with an exception rather than a null result, so callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
