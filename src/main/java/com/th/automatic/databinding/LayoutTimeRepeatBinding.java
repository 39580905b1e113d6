/*
 * Binds the layout_time_repeat layout: a RelativeLayout root with a repeat icon, two
 * RelativeLayout rows and two TextViews. It can be used on its own through inflate.
 * LayoutFootEditAutomaticBinding.bind also calls bind on the view it finds under time_repeat_view,
 * so the same five child checks apply wherever this layout appears. A binding is built only when
 * all five children are found.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutTimeRepeatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final RelativeLayout rlRepeatTime;

  @NonNull
  public final RelativeLayout repeatTitleLayout;

  @NonNull
  public final TextView repeatDescText;

  @NonNull
  public final TextView repeatTimeText;

  public LayoutTimeRepeatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView repeatIcon, @NonNull RelativeLayout rlRepeatTime,
      @NonNull RelativeLayout repeatTitleLayout, @NonNull TextView repeatDescText,
      @NonNull TextView repeatTimeText) {
    this.rootView = rootView;
    this.repeatIcon = repeatIcon;
    this.rlRepeatTime = rlRepeatTime;
    this.repeatTitleLayout = repeatTitleLayout;
    this.repeatDescText = repeatDescText;
    this.repeatTimeText = repeatTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so root is this layout's RelativeLayout rather than
    // parent. The following addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_time_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all five ids. Otherwise this throws, and when it is called from the foot
   * binding's bind, the exception passes straight through that call as well.
   */
  @NonNull
  public static LayoutTimeRepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is iv_repeat, rl_repeat_time, rl_repeat_title, tv_repeat_desc, tv_repeat_time.
      // The first absent id ends the block.
      id = R.id.iv_repeat;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.rl_repeat_time;
      RelativeLayout repeatTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_repeat_title;
      RelativeLayout repeatTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitleLayout == null) {
        break missingId;
      }

      // The two TextViews are looked up after both rows, so a missing row is reported before a
      // missing text.
      id = R.id.tv_repeat_desc;
      TextView repeatDescText = ViewBindings.findChildViewById(rootView, id);
      if (repeatDescText == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      TextView repeatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (repeatTimeText == null) {
        break missingId;
      }

      // Unlike the head and morning/night bindings, this one has no field aliasing the root. The
      // cast to RelativeLayout is the only type check on rootView, and it comes after all five
      // lookups.
      return new LayoutTimeRepeatBinding((RelativeLayout) rootView, repeatIcon, repeatTimeLayout,
          repeatTitleLayout, repeatDescText, repeatTimeText);
    }
    // id is still set to the failed lookup, so the message names it. For example, if only
    // tv_repeat_desc is missing, the message ends in id/tv_repeat_desc and the lookup after it
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
