/*
 * Binds fragment_automatic_mode_builtin: a NestedScrollView root with a ConstraintLayout under
 * layout_wheel and a third-party WheelView under picker_mode. inflate builds the tree and passes
 * it to bind. bind checks both IDs and throws an exception naming the first missing one, so a
 * returned binding has all three fields set.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.automatic.R;

/** @noinspection ClassCanBeRecord*/
public final class FragmentAutomaticModeBuiltinBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ConstraintLayout layoutWheel;

    /**
     * Filled from picker_mode. A view with that ID but another class throws ClassCastException at
     * the lookup rather than the missing-view message.
     */
    @NonNull
    public final WheelView pickerMode;

    public FragmentAutomaticModeBuiltinBinding(@NonNull NestedScrollView root,
            @NonNull ConstraintLayout layoutWheel, @NonNull WheelView pickerMode) {
        this.root = root;
        this.layoutWheel = layoutWheel;
        this.pickerMode = pickerMode;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAutomaticModeBuiltinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutomaticModeBuiltinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Calling with attachToParent true and a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_automatic_mode_builtin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutomaticModeBuiltinBinding bind(@NonNull View rootView) {
        int id;
        // layout_wheel is checked before picker_mode, so if both are absent the message names
        // layout_wheel.
        missingId: {
            id = R.id.layout_wheel;
            ConstraintLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
            if (layoutWheel == null) {
                break missingId;
            }

            id = R.id.picker_mode;
            WheelView pickerMode = ViewBindings.findChildViewById(rootView, id);
            if (pickerMode == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // NestedScrollView.
            return new FragmentAutomaticModeBuiltinBinding((NestedScrollView) rootView, layoutWheel,
                    pickerMode);
        }
        // The resource name of the last assigned id, which is the failing lookup, becomes the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
