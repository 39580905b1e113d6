/*
 * Binds dialog_select_scene: a content ConstraintLayout, a FrameLayout under mode_fragment, a
 * TextTab, and cancel and confirm texts. inflate builds the tree, then bind checks five child IDs
 * in order and calls the constructor. bind throws on the first missing ID, so a returned binding
 * always has every field set.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.widget.TextTab;

/** @noinspection ClassCanBeRecord*/
public final class DialogSelectSceneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds only the container found under mode_fragment. Nothing in this class places content
     * inside it.
     */
    @NonNull
    public final FrameLayout modeFragment;

    /**
     * Filled from tabLayout, a camel-case ID among snake-case ones; the field keeps the same
     * spelling.
     */
    @NonNull
    public final TextTab tabLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * tvCancel and tvConfirm are both TextView, so swapping them still compiles. Keep the
     * order matched to bind.
     */
    public DialogSelectSceneBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout modeFragment,
            @NonNull TextTab tabLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.modeFragment = modeFragment;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_select_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectSceneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // constraintLayout is the ID of a child view, not of the root. bind takes the root as
            // given and only casts it at the end.
            id = R.id.constraintLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.mode_fragment;
            FrameLayout modeFragment = ViewBindings.findChildViewById(rootView, id);
            if (modeFragment == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // A view with the ID tabLayout that is not a TextTab fails here with
            // ClassCastException, because the generic result is cast on assignment.
            TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The argument order matches the constructor. The root cast throws ClassCastException
            // when the top view is not a ConstraintLayout.
            return new DialogSelectSceneBinding((ConstraintLayout) rootView, contentLayout,
                    modeFragment, tabLayout, cancelText, confirmText);
        }
        // Reached only through a break. id then names the first lookup that returned null, for
        // example tv_cancel when both tv_cancel and tv_confirm are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
