/*
 * Holds typed references to the three children of the curtains mode screen: a MagicIndicator, the
 * included title bar and a NoScrollViewPager, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the children by id and throws on the first one missing, so
 * a built instance never has an empty field.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.NoScrollViewPager;
import com.th.curtains.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCurtainsModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Wraps the included title layout in its own binding instead of exposing the raw view.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final NoScrollViewPager vpMode;

  public ActivityCurtainsModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LayoutTitleBinding mainTop,
      @NonNull NoScrollViewPager vpMode) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.mainTop = mainTop;
    this.vpMode = vpMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout parameters during inflation. The root is added to
    // it afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_curtains_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // This runs before vp_mode is checked, so a child missing inside the title bar is reported
      // ahead of a missing pager.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.vp_mode;
      NoScrollViewPager vpMode = ViewBindings.findChildViewById(rootView, id);
      if (vpMode == null) {
        break missingId;
      }

      return new ActivityCurtainsModeBinding((ConstraintLayout) rootView, magicIndicator,
          binding_mainTop, vpMode);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
