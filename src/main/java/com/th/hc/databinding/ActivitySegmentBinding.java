/*
 * Binds the activity_segment layout: a RecyclerView with ID rv_segment, and an included title
 * layout with ID titleBar that is wrapped in its own LayoutTitleBinding. The inflate overloads
 * build the tree and pass its root to bind. bind checks both children, wraps the title, and only
 * then constructs the object, so a returned binding never has a null field. A missing child ends
 * in a NullPointerException that names that ID.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.hc.R;

public final class ActivitySegmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSegment;

    @NonNull
    public final LayoutTitleBinding titleBar;

    public ActivitySegmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSegment, @NonNull LayoutTitleBinding titleBar) {
        this.rootView = rootView;
        this.rvSegment = rvSegment;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent. parent
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySegmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.rv_segment;
            RecyclerView rvSegment = ViewBindings.findChildViewById(rootView, id);
            if (rvSegment == null) {
                break missingId;
            }

            // If rv_segment was already missing, this lookup never runs, so the exception names
            // only the first absent ID.
            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both children were found.
            return new ActivitySegmentBinding((ConstraintLayout) rootView, rvSegment,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
