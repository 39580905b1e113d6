/*
 * Gives typed access to the views of the activity_line_2 layout so screen code can reach them
 * without calling findViewById itself. Either inflate overload builds the view tree and hands its
 * root to bind; bind can also be called on an already inflated tree. bind looks up each required
 * child by resource ID in a fixed sequence, wraps the two included layouts in their own binding
 * classes, and passes everything to the constructor, which stores it in final fields. If any
 * required view is missing, bind throws instead of returning a partly filled binding.
 */
package com.th.oneline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.IVCheckBox;
import com.th.common.widget.RangeSeekBar;
import com.th.oneline.R;
import com.th.oneline.weight.ConnectStateView;

/**
 * Every field is assigned once in the constructor, and bind checks that none of its arguments are
 * null, so callers can use all fields without null checks.
 */
public final class ActivityLine2Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to CoordinatorLayout, so the layout's
     * root element must be that type.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Comes from seek_bright, as speedSeekBar and tempSeekBar come from seek_speed and seek_temp.
     * All three share one type, so if two of them are passed in the wrong constructor positions
     * the code still compiles and the bars are silently exchanged.
     */
    @NonNull
    public final RangeSeekBar brightSeekBar;

    @NonNull
    public final RangeSeekBar speedSeekBar;

    @NonNull
    public final RangeSeekBar tempSeekBar;

    @NonNull
    public final ImageView sheetArrow;

    /**
     * Comes from ID statusView and is typed as a plain View, so subclass methods need a cast by
     * the caller.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final CheckBox switchCountdown;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ConstraintLayout clTitleBar;

    /**
     * Filled by passing the view found under close_light to CloseLightLayoutBinding.bind. The
     * views inside that included layout are reached through this object, not through fields of
     * this class.
     */
    @NonNull
    public final CloseLightLayoutBinding closeLightBinding;

    /**
     * Comes from ID dumiao; the field name adds a Text suffix the ID lacks.
     */
    @NonNull
    public final TextView dumiaoText;

    /**
     * Same as closeLightBinding: a nested binding for an included layout, not a View.
     */
    @NonNull
    public final OpenLightLayoutBinding openLightBinding;

    @NonNull
    public final ImageView ivDisconnectTip;

    @NonNull
    public final ConnectStateImageView ivFade;

    @NonNull
    public final ConnectStateImageView ivGradient;

    @NonNull
    public final ConnectStateImageView ivJump;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ConnectStateImageView ivLight;

    /**
     * Comes from iv_light_shadow. It is an AppCompatImageView, unlike the plain ImageView and
     * ConnectStateImageView fields around it.
     */
    @NonNull
    public final AppCompatImageView lightShadowImage;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ConnectStateImageView ivTwinkle;

    @NonNull
    public final LinearLayoutCompat layoutBottomSeek;

    /**
     * Comes from layout_connect_state, so the field and ID names differ in word order.
     */
    @NonNull
    public final LinearLayoutCompat connectStateLayout;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutDisconnect;

    @NonNull
    public final ConstraintLayout layoutRemote;

    /**
     * Comes from layout_sheet. Likewise, sheetBottomLayout comes from layout_sheet_bottom and
     * sheetTitleLayout from layout_sheet_title.
     */
    @NonNull
    public final NestedScrollView sheetScrollView;

    @NonNull
    public final LinearLayout sheetBottomLayout;

    @NonNull
    public final ConstraintLayout sheetTitleLayout;

    @NonNull
    public final LinearLayoutCompat layoutSwitch;

    /**
     * Comes from light_switch and has the library type IVCheckBox, not the platform CheckBox used
     * for switchCountdown.
     */
    @NonNull
    public final IVCheckBox lightSwitch;

    @NonNull
    public final LinearLayout llReconnection;

    /**
     * Typed as LinearLayout, while rlTiming and rlWarning are RelativeLayout. Code that casts it
     * by its prefix would fail.
     */
    @NonNull
    public final LinearLayout rlRight;

    @NonNull
    public final RelativeLayout rlTiming;

    @NonNull
    public final RelativeLayout rlWarning;

    /**
     * Comes from tv_bright. In the same way, nameText, speedText, tempText and disconnectTipText
     * come from tv_name, tv_speed, tv_temp and tv_disconnect_tip.
     */
    @NonNull
    public final TextView brightText;

    /**
     * Comes from tv_bt_state and is a ConnectStateView, not a TextView. The same holds for
     * wifiStateView and tv_wifi_state.
     */
    @NonNull
    public final ConnectStateView btStateView;

    @NonNull
    public final TextView disconnectTipText;

    @NonNull
    public final TextView tvJishi;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConnectStateView wifiStateView;

    /**
     * The parameter order differs from the field declaration order; for example, clTitleBar comes
     * second here but is declared after titleLayout. bind passes its arguments positionally in
     * this parameter order, so any change here must be matched in that call.
     */
    public ActivityLine2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clTitleBar,
            @NonNull CloseLightLayoutBinding closeLightBinding, @NonNull TextView dumiaoText,
            @NonNull OpenLightLayoutBinding openLightBinding, @NonNull ImageView ivDisconnectTip,
            @NonNull ConnectStateImageView ivFade, @NonNull ConnectStateImageView ivGradient,
            @NonNull ConnectStateImageView ivJump, @NonNull ImageView ivLeft,
            @NonNull ConnectStateImageView ivLight, @NonNull AppCompatImageView lightShadowImage,
            @NonNull ImageView ivRight, @NonNull ConnectStateImageView ivTwinkle,
            @NonNull LinearLayoutCompat layoutBottomSeek,
            @NonNull LinearLayoutCompat connectStateLayout,
            @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutDisconnect,
            @NonNull ConstraintLayout layoutRemote, @NonNull NestedScrollView sheetScrollView,
            @NonNull LinearLayout sheetBottomLayout, @NonNull ConstraintLayout sheetTitleLayout,
            @NonNull LinearLayoutCompat layoutSwitch, @NonNull IVCheckBox lightSwitch,
            @NonNull LinearLayout llReconnection, @NonNull LinearLayout rlRight,
            @NonNull RelativeLayout rlTiming, @NonNull RelativeLayout rlWarning,
            @NonNull RangeSeekBar brightSeekBar, @NonNull RangeSeekBar speedSeekBar,
            @NonNull RangeSeekBar tempSeekBar, @NonNull ImageView sheetArrow, @NonNull View statusView,
            @NonNull CheckBox switchCountdown, @NonNull TextView textView4,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView brightText, @NonNull ConnectStateView btStateView,
            @NonNull TextView disconnectTipText, @NonNull TextView tvJishi, @NonNull TextView nameText,
            @NonNull TextView tvRight, @NonNull TextView speedText, @NonNull TextView tempText,
            @NonNull TextView tvTitle, @NonNull ConnectStateView wifiStateView) {
        this.rootView = rootView;
        this.brightSeekBar = brightSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.tempSeekBar = tempSeekBar;
        this.sheetArrow = sheetArrow;
        this.statusView = statusView;
        this.switchCountdown = switchCountdown;
        this.textView4 = textView4;
        this.titleLayout = titleLayout;
        this.clTitleBar = clTitleBar;
        this.closeLightBinding = closeLightBinding;
        this.dumiaoText = dumiaoText;
        this.openLightBinding = openLightBinding;
        this.ivDisconnectTip = ivDisconnectTip;
        this.ivFade = ivFade;
        this.ivGradient = ivGradient;
        this.ivJump = ivJump;
        this.ivLeft = ivLeft;
        this.ivLight = ivLight;
        this.lightShadowImage = lightShadowImage;
        this.ivRight = ivRight;
        this.ivTwinkle = ivTwinkle;
        this.layoutBottomSeek = layoutBottomSeek;
        this.connectStateLayout = connectStateLayout;
        this.layoutContent = layoutContent;
        this.layoutDisconnect = layoutDisconnect;
        this.layoutRemote = layoutRemote;
        this.sheetScrollView = sheetScrollView;
        this.sheetBottomLayout = sheetBottomLayout;
        this.sheetTitleLayout = sheetTitleLayout;
        this.layoutSwitch = layoutSwitch;
        this.lightSwitch = lightSwitch;
        this.llReconnection = llReconnection;
        this.rlRight = rlRight;
        this.rlTiming = rlTiming;
        this.rlWarning = rlWarning;
        this.brightText = brightText;
        this.btStateView = btStateView;
        this.disconnectTipText = disconnectTipText;
        this.tvJishi = tvJishi;
        this.nameText = nameText;
        this.tvRight = tvRight;
        this.speedText = speedText;
        this.tempText = tempText;
        this.tvTitle = tvTitle;
        this.wifiStateView = wifiStateView;
    }

    /**
     * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers get
     * the concrete root without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflated root gets no LayoutParams generated from a container and is
     * not attached to anything.
     */
    @NonNull
    public static ActivityLine2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLine2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false whatever the flag is, so the returned view is always
        // the layout's own root rather than the parent. The parent, when given, only supplies the
        // LayoutParams type for that root.
        View root = inflater.inflate(R.layout.activity_line_2, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException. Attaching happens before bind, so a view tree that fails binding
        // has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLine2Binding bind(@NonNull View rootView) {
        // The first required view that is missing ends the lookup and is reported by its ID.
        int id;
        // Any break from this labeled block skips the return and falls through to the error path.
        // At that point id still holds the last ID assigned, which is the view that was not found.
        missingId: {
            // id is set before each lookup, not after, so that a break reports the view that
            // failed rather than the previous one.
            id = R.id.cl_title_bar;
            // The generic result is cast to the local's type on assignment. If the layout declares
            // a different view class under this ID, a ClassCastException is thrown here rather
            // than the missing-view exception.
            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.close_light;
            // The included layout's root is fetched as a plain View, because only the nested
            // binding's bind needs to know its structure.
            View closeLight = ViewBindings.findChildViewById(rootView, id);
            CloseLightLayoutBinding closeLightBinding;
            if (closeLight != null) {
                closeLightBinding = CloseLightLayoutBinding.bind(closeLight);
            }
            else {
                break missingId;
            }

            id = R.id.dumiao;
            TextView dumiao = ViewBindings.findChildViewById(rootView, id);
            if (dumiao == null) {
                break missingId;
            }

            id = R.id.in_open_light;
            // The view under in_open_light is what ends up in the openLightBinding field.
            View inOpenLight = ViewBindings.findChildViewById(rootView, id);
            OpenLightLayoutBinding inOpenLightBinding;
            if (inOpenLight != null) {
                inOpenLightBinding = OpenLightLayoutBinding.bind(inOpenLight);
            }
            else {
                break missingId;
            }

            id = R.id.iv_disconnect_tip;
            ImageView ivDisconnectTip = ViewBindings.findChildViewById(rootView, id);
            if (ivDisconnectTip == null) {
                break missingId;
            }

            id = R.id.iv_fade;
            ConnectStateImageView ivFade = ViewBindings.findChildViewById(rootView, id);
            if (ivFade == null) {
                break missingId;
            }

            id = R.id.iv_gradient;
            ConnectStateImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivGradient == null) {
                break missingId;
            }

            id = R.id.iv_jump;
            ConnectStateImageView ivJump = ViewBindings.findChildViewById(rootView, id);
            if (ivJump == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_light;
            ConnectStateImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_light_shadow;
            AppCompatImageView ivLightShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivLightShadow == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_twinkle;
            ConnectStateImageView ivTwinkle = ViewBindings.findChildViewById(rootView, id);
            if (ivTwinkle == null) {
                break missingId;
            }

            id = R.id.layout_bottom_seek;
            LinearLayoutCompat layoutBottomSeek = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomSeek == null) {
                break missingId;
            }

            id = R.id.layout_connect_state;
            LinearLayoutCompat layoutConnectState = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectState == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_disconnect;
            ConstraintLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisconnect == null) {
                break missingId;
            }

            id = R.id.layout_remote;
            ConstraintLayout layoutRemote = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemote == null) {
                break missingId;
            }

            id = R.id.layout_sheet;
            // ID layout_sheet feeds the sheetScrollView field; names of local variables follow the
            // IDs, and field names do not always.
            NestedScrollView layoutSheet = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheet == null) {
                break missingId;
            }

            id = R.id.layout_sheet_bottom;
            LinearLayout layoutSheetBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetBottom == null) {
                break missingId;
            }

            id = R.id.layout_sheet_title;
            ConstraintLayout layoutSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetTitle == null) {
                break missingId;
            }

            id = R.id.layout_switch;
            LinearLayoutCompat layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.light_switch;
            IVCheckBox lightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitch == null) {
                break missingId;
            }

            id = R.id.ll_reconnection;
            LinearLayout llReconnection = ViewBindings.findChildViewById(rootView, id);
            if (llReconnection == null) {
                break missingId;
            }

            id = R.id.rl_right;
            LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rl_timing;
            RelativeLayout rlTiming = ViewBindings.findChildViewById(rootView, id);
            if (rlTiming == null) {
                break missingId;
            }

            id = R.id.rl_warning;
            RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
            if (rlWarning == null) {
                break missingId;
            }

            id = R.id.seek_bright;
            // Lookups run sorted by ID name, not by position in the layout. If both seek_bright
            // and tv_title were missing, the error would name seek_bright because it is checked
            // first.
            RangeSeekBar seekBright = ViewBindings.findChildViewById(rootView, id);
            if (seekBright == null) {
                break missingId;
            }

            id = R.id.seek_speed;
            RangeSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekSpeed == null) {
                break missingId;
            }

            id = R.id.seek_temp;
            RangeSeekBar seekTemp = ViewBindings.findChildViewById(rootView, id);
            if (seekTemp == null) {
                break missingId;
            }

            id = R.id.sheet_arrow;
            ImageView sheetArrow = ViewBindings.findChildViewById(rootView, id);
            if (sheetArrow == null) {
                break missingId;
            }

            id = R.id.statusView;
            // Declared as View, this lookup succeeds for any view class carrying the statusView
            // ID, so it can never fail with a ClassCastException.
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.switch_countdown;
            CheckBox switchCountdown = ViewBindings.findChildViewById(rootView, id);
            if (switchCountdown == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_bright;
            TextView tvBright = ViewBindings.findChildViewById(rootView, id);
            if (tvBright == null) {
                break missingId;
            }

            id = R.id.tv_bt_state;
            ConnectStateView tvBtState = ViewBindings.findChildViewById(rootView, id);
            if (tvBtState == null) {
                break missingId;
            }

            id = R.id.tv_disconnect_tip;
            TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnectTip == null) {
                break missingId;
            }

            id = R.id.tv_jishi;
            TextView tvJishi = ViewBindings.findChildViewById(rootView, id);
            if (tvJishi == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wifi_state;
            ConnectStateView tvWifiState = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiState == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast of rootView throws a
            // ClassCastException if bind was handed a root that is not a CoordinatorLayout, even
            // though all children were found.
            return new ActivityLine2Binding((CoordinatorLayout) rootView, clTitleBar,
                    closeLightBinding, dumiao, inOpenLightBinding, ivDisconnectTip,
                    ivFade, ivGradient, ivJump, ivLeft, ivLight, ivLightShadow, ivRight, ivTwinkle,
                    layoutBottomSeek, layoutConnectState, layoutContent, layoutDisconnect,
                    layoutRemote, layoutSheet, layoutSheetBottom, layoutSheetTitle, layoutSwitch,
                    lightSwitch, llReconnection, rlRight, rlTiming, rlWarning, seekBright, seekSpeed,
                    seekTemp, sheetArrow, statusView, switchCountdown, textView4, titleLayout,
                    tvBright, tvBtState, tvDisconnectTip, tvJishi, tvName, tvRight, tvSpeed, tvTemp,
                    tvTitle, tvWifiState);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, a
        // missing iv_fade ends the message with the id/iv_fade entry of this module's package.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, so both inflate overloads surface it too. No binding
        // object is created in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
