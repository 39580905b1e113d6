/*
 * Binds the item_automatic_scene layout, whose root is a CardView, to a checkbox, a RelativeLayout
 * and three text views. Both inflate overloads end in bind. bind resolves cb_scene, rl_scene_time,
 * tv_scene_title, tv_time_point and tv_time_repeat in that order. The first id that resolves to
 * null ends the search and its resource name goes into the thrown NullPointerException, so bind
 * never returns a partial binding.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemAutomaticSceneBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CheckBox cbScene;

  @NonNull
  public final RelativeLayout rlSceneTime;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvTimePoint;

  @NonNull
  public final TextView tvTimeRepeat;

  public ItemAutomaticSceneBinding(@NonNull CardView rootView, @NonNull CheckBox cbScene,
      @NonNull RelativeLayout rlSceneTime, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvTimePoint, @NonNull TextView tvTimeRepeat) {
    this.rootView = rootView;
    this.cbScene = cbScene;
    this.rlSceneTime = rlSceneTime;
    this.tvSceneTitle = tvSceneTitle;
    this.tvTimePoint = tvTimePoint;
    this.tvTimeRepeat = tvTimeRepeat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false creates the view detached. attachToParent then adds it manually, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_automatic_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutomaticSceneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if tv_time_point is absent, id holds its value when the break happens. The later
    // tv_time_repeat check never runs, so only tv_time_point is reported.
    missingId: {
      id = R.id.cb_scene;
      CheckBox cbScene = ViewBindings.findChildViewById(rootView, id);
      if (cbScene == null) {
        break missingId;
      }

      id = R.id.rl_scene_time;
      RelativeLayout rlSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      id = R.id.tv_time_repeat;
      TextView tvTimeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeat == null) {
        break missingId;
      }

      // The root must be a CardView. The cast runs only after all five children are found, so a
      // missing child is reported before a wrong root type.
      return new ItemAutomaticSceneBinding((CardView) rootView, cbScene, rlSceneTime, tvSceneTitle,
          tvTimePoint, tvTimeRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
