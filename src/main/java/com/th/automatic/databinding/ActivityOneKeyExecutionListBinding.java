/*
 * Wraps the views of the activity_one_key_execution_list layout in typed fields, so callers do not
 * repeat ID lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by ID, stops at the first one that is absent, and otherwise hands
 * every view to the constructor. getRoot returns the top ConstraintLayout.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

/** @noinspection ClassCanBeRecord*/
public final class ActivityOneKeyExecutionListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView oneKeyList;

    @NonNull
    public final AppCompatTextView deleteText;

    public ActivityOneKeyExecutionListBinding(@NonNull ConstraintLayout root,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView oneKeyList,
            @NonNull AppCompatTextView deleteText) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.oneKeyList = oneKeyList;
        this.deleteText = deleteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOneKeyExecutionListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyExecutionListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while the attach itself happens below. When attachToParent is true, parent must
        // be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_one_key_execution_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyExecutionListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after any break it still holds the ID that
        // failed. For example, if rv_one_key is absent, the message names rv_one_key rather than
        // layout_top.
        missingId: {
            id = R.id.layout_top;
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTop);

            id = R.id.rv_one_key;
            RecyclerView oneKeyList = ViewBindings.findChildViewById(rootView, id);
            if (oneKeyList == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            AppCompatTextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // ConstraintLayout.
            return new ActivityOneKeyExecutionListBinding((ConstraintLayout) rootView, binding_layoutTitle, oneKeyList, deleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
