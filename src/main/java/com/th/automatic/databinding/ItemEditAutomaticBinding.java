/*
 * Binds the item_edit_automatic layout: a RelativeLayout root holding a LinearLayout and two text
 * views. inflate builds the root and always routes through bind. bind looks up ll_action_times,
 * tv_action_time and tv_delete in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemEditAutomaticBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llActionTimes;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvDelete;

  public ItemEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llActionTimes, @NonNull TextView tvActionTime,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llActionTimes = llActionTimes;
    this.tvActionTime = tvActionTime;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the code below. attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAutomaticBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so the break leaves id on the missing view. For
    // example, a layout without tv_delete reports tv_delete after the two earlier views were
    // found.
    missingId: {
      id = R.id.ll_action_times;
      LinearLayout llActionTimes = ViewBindings.findChildViewById(rootView, id);
      if (llActionTimes == null) {
        break missingId;
      }

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // No cast happens before this point. A root that is not a RelativeLayout therefore throws
      // ClassCastException only after all three children are found.
      return new ItemEditAutomaticBinding((RelativeLayout) rootView, llActionTimes, tvActionTime,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
