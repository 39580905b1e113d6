/*
 * Wraps an inflated dialog_mic_model layout and exposes its ConstraintLayout root plus four
 * required child views as public final fields. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves every child by id and only then calls the constructor, so an object it
 * returns has all four views present. A caller that already holds an inflated view can call bind
 * directly.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

public final class DialogMicModelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycleModel;

    @NonNull
    public final AppCompatImageView tvClose;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSure;

    public DialogMicModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleModel, @NonNull AppCompatImageView tvClose,
            @NonNull TextView tvName, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.recycleModel = recycleModel;
        this.tvClose = tvClose;
        this.tvName = tvName;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMicModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMicModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params here; the optional attach happens
        // just below. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_mic_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMicModelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recycle_model;
            RecyclerView recycleModel = ViewBindings.findChildViewById(rootView, id);
            if (recycleModel == null) {
                break missingId;
            }

            id = R.id.tv_close;
            AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogMicModelBinding((ConstraintLayout) rootView, recycleModel, tvClose,
                    tvName, tvSure);
        }
        // id still holds the id whose lookup failed. For example, if tv_close and tv_sure are both
        // absent, tv_close is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
