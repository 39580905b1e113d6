/*
 * Binds dialog_time_repeat: a RelativeLayout root, a LinearLayout from ll_select_repeat, seven
 * weekday TextViews, a title text and the tv_cancel and tv_sure texts. bind looks up eleven IDs in
 * alphabetical order of their names, from ll_select_repeat through tv_wednesday. It breaks on the
 * first one missing and throws an exception naming it. Otherwise it passes the views to the
 * constructor in that same order. The field declarations follow this order too, so no field holds
 * a week sequence or a layout position.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

/** @noinspection ClassCanBeRecord*/
public final class DialogTimeRepeatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout repeatLayout;

    @NonNull
    public final TextView tvCancel;

    /**
     * The weekday fields run in alphabetical order of their IDs, Friday first and Wednesday last,
     * not calendar order. Code that walks them as a week must arrange them itself.
     */
    @NonNull
    public final TextView tvFriday;

    @NonNull
    public final TextView tvMonday;

    @NonNull
    public final TextView tvSaturday;

    @NonNull
    public final TextView tvSunday;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvThursday;

    /**
     * Filled from tv_title. Unlike its neighbours, this field is named titleText rather than
     * tvTitle.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvTuesday;

    @NonNull
    public final TextView tvWednesday;

    /**
     * After the root and the LinearLayout come ten TextView parameters. Any two of them can be
     * swapped without a compile error, so this order and the argument order at the end of bind
     * must stay identical.
     */
    public DialogTimeRepeatBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout repeatLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvFriday, @NonNull TextView tvMonday,
            @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
            @NonNull TextView tvSure, @NonNull TextView tvThursday,
            @NonNull TextView titleText, @NonNull TextView tvTuesday,
            @NonNull TextView tvWednesday) {
        this.root = root;
        this.repeatLayout = repeatLayout;
        this.tvCancel = tvCancel;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvSure = tvSure;
        this.tvThursday = tvThursday;
        this.titleText = titleText;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTimeRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_time_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeRepeatBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup just made. For example, if tv_monday and tv_title
        // are both absent, the break happens at tv_monday, which is checked first, and the message
        // names it.
        missingId: {
            id = R.id.ll_select_repeat;
            LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            TextView fridayText = ViewBindings.findChildViewById(rootView, id);
            if (fridayText == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            TextView mondayText = ViewBindings.findChildViewById(rootView, id);
            if (mondayText == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
            if (saturdayText == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            TextView sundayText = ViewBindings.findChildViewById(rootView, id);
            if (sundayText == null) {
                break missingId;
            }

            // tv_sure is stored as tvSure and tv_cancel as tvCancel. Both must exist even
            // though only one is used per dialog action.
            id = R.id.tv_sure;
            TextView sureText = ViewBindings.findChildViewById(rootView, id);
            if (sureText == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
            if (thursdayText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The constructor takes this view in tenth position, between thursdayText and
            // tuesdayText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayText == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // RelativeLayout.
            return new DialogTimeRepeatBinding((RelativeLayout) rootView, repeatLayout, cancelText,
                    fridayText, mondayText, saturdayText, sundayText, sureText, thursdayText,
                    titleText, tuesdayText, wednesdayText);
        }
        // The full resource name of the failing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
