/*
 * Binds fragment_automatic. Its top view is a SmartRefreshLayout that holds a scene RecyclerView
 * and a reload text. Unlike the other bindings, bind casts the root before any lookup and stores
 * that one object in two fields.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.automatic.R;

/** @noinspection ClassCanBeRecord*/
public final class FragmentAutomaticBinding implements ViewBinding {
    /**
     * root and refreshLayout always reference the same SmartRefreshLayout, because bind passes one
     * variable for both; either field works.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvScene;

    @NonNull
    public final TextView tvReload;

    public FragmentAutomaticBinding(@NonNull SmartRefreshLayout root,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvScene,
            @NonNull TextView tvReload) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.rvScene = rvScene;
        this.tvReload = tvReload;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching to it. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_automatic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutomaticBinding bind(@NonNull View rootView) {
        // The root view itself is the refresh layout
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        // The cast above runs first, so a top view of the wrong type throws ClassCastException
        // before either child is checked. A missing child then throws NullPointerException naming
        // its ID.
        int id;
        missingId: {
            // The ID rvScene is camel case while tv_reload is snake case; the fields rvScene and
            // tvReload follow them.
            id = R.id.rvScene;
            RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
            if (sceneList == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView reloadText = ViewBindings.findChildViewById(rootView, id);
            if (reloadText == null) {
                break missingId;
            }

            // refreshLayout is passed twice: once as the root returned by getRoot and once as the
            // refreshLayout field.
            return new FragmentAutomaticBinding(refreshLayout, refreshLayout,
                    sceneList, reloadText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
