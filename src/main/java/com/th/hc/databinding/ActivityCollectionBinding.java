/*
 * Gives typed, non-null references to the views of R.layout.activity_collection: a
 * ConstraintLayout root holding an included title layout, a TabLayout and a ViewPager. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and fails with a NullPointerException that names the first id it cannot find. bind
 * can also be called on a view inflated elsewhere, provided that view is this layout's
 * ConstraintLayout root.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.th.common.databinding.LayoutTitleBinding;
import com.th.hc.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from the included view with id layout_toolbar and wrapped by LayoutTitleBinding.bind, not
   * held as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding toolbarBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  public ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding toolbarBinding, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent, when given,
    // only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      LayoutTitleBinding binding_toolbarBinding = LayoutTitleBinding.bind(toolbarBinding);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          tabLayout, viewPager);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing pager is
    // reported with an entry of viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
