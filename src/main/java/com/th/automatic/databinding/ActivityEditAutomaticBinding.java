/*
 * Binds the automatic-edit layout, whose two required children are the included title bar and a
 * RecyclerView, to typed final fields. Both inflate overloads inflate
 * R.layout.activity_edit_automatic and defer to bind. bind looks up layout_top and then
 * rv_automatic_time, and throws a NullPointerException naming the first one absent.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

public final class ActivityEditAutomaticBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAutomaticTime;

  /**
   * Taken from the layout_top id, not a layout_title id, and held as the nested title binding
   * rather than as a view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Takes the title binding before the list, the reverse of the field order; the types differ, so
   * a swapped call will not compile.
   */
  public ActivityEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvAutomaticTime) {
    this.rootView = rootView;
    this.rvAutomaticTime = rvAutomaticTime;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned even when a parent is given, because attaching happens
    // separately below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAutomaticBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rv_automatic_time;
      // Reached only after the title binding is built; if this list is missing, that nested
      // binding is discarded and rv_automatic_time is reported.
      RecyclerView automaticTimeList = ViewBindings.findChildViewById(rootView, id);
      if (automaticTimeList == null) {
        break missingId;
      }

      return new ActivityEditAutomaticBinding((RelativeLayout) rootView, binding_layoutTop,
          automaticTimeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
