/*
 * Binds the view_hc_mian_tab layout, a ConstraintLayout root holding five TabItem views, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the tabs by id in a
 * fixed order and hands them to the constructor, with the root also exposed as contentLayout.
 * Because all five tabs share the TabItem type, only the argument order in bind ties each id to
 * its field. A tab id that cannot be found ends binding with a NullPointerException naming it.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.TabItem;

public final class ViewHcMianTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the one root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabItem tabDiy;

  @NonNull
  public final TabItem tabLight;

  @NonNull
  public final TabItem tabMode;

  @NonNull
  public final TabItem tabMusic;

  @NonNull
  public final TabItem tabTime;

  public ViewHcMianTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TabItem tabDiy, @NonNull TabItem tabLight,
      @NonNull TabItem tabMode, @NonNull TabItem tabMusic, @NonNull TabItem tabTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabDiy = tabDiy;
    this.tabLight = tabLight;
    this.tabMode = tabMode;
    this.tabMusic = tabMusic;
    this.tabTime = tabTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcMianTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the flag below decides attaching and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.view_hc_mian_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcMianTabBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any tab id is checked.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind. Tabs are
    // checked from tab_diy to tab_time, so the first absent one in that order is the one reported.
    missingId: {
      id = R.id.tab_diy;
      TabItem tabDiy = ViewBindings.findChildViewById(rootView, id);
      if (tabDiy == null) {
        break missingId;
      }

      id = R.id.tab_light;
      TabItem tabLight = ViewBindings.findChildViewById(rootView, id);
      if (tabLight == null) {
        break missingId;
      }

      id = R.id.tab_mode;
      TabItem tabMode = ViewBindings.findChildViewById(rootView, id);
      if (tabMode == null) {
        break missingId;
      }

      id = R.id.tab_music;
      TabItem tabMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabMusic == null) {
        break missingId;
      }

      id = R.id.tab_time;
      TabItem tabTime = ViewBindings.findChildViewById(rootView, id);
      if (tabTime == null) {
        break missingId;
      }

      // All five tabs have the same type, so this argument order must match the constructor's
      // parameter order or tabs land in the wrong fields without a compile error.
      return new ViewHcMianTabBinding((ConstraintLayout) rootView, contentLayout, tabDiy, tabLight,
          tabMode, tabMusic, tabTime);
    }
    // The id from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
