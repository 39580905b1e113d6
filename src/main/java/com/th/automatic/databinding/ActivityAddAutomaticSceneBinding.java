/*
 * View binding for the add-automatic-scene screen. It inflates that layout and gathers the
 * add-scene image, the title bar, the action and scene-time rows, the action RecyclerView and two
 * text views into final fields. Both inflate overloads build the tree and pass it to bind. bind
 * checks seven ids in a fixed order and either returns a complete binding or throws for the first
 * id not found, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

public final class ActivityAddAutomaticSceneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivAddScene;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlAddAction;

  @NonNull
  public final RelativeLayout rlSceneTime;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvSceneTime;

  @NonNull
  public final TextView tvSure;

  public ActivityAddAutomaticSceneBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivAddScene, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RelativeLayout rlAddAction, @NonNull RelativeLayout rlSceneTime,
      @NonNull RecyclerView rvAction, @NonNull TextView tvSceneTime, @NonNull TextView tvSure) {
    this.root = root;
    this.ivAddScene = ivAddScene;
    this.layoutTitle = layoutTitle;
    this.rlAddAction = rlAddAction;
    this.rlSceneTime = rlSceneTime;
    this.rvAction = rvAction;
    this.tvSceneTime = tvSceneTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, so the root's layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true. That way
    // bind receives the layout root itself, never the parent, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_add_automatic_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding bind(@NonNull View rootView) {
    int id;
    // If rl_scene_time is absent, id already holds R.id.rl_scene_time when the break runs. The
    // exception therefore names that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_add_scene;
      ImageView ivAddScene = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScene == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include's root is turned into a LayoutTitleBinding here, before the remaining lookups
      // run.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rl_add_action;
      RelativeLayout rlAddAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAction == null) {
        break missingId;
      }

      id = R.id.rl_scene_time;
      RelativeLayout rlSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneTime == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tv_scene_time;
      TextView tvSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed, and the cast requires the layout's
      // root to be a RelativeLayout.
      return new ActivityAddAutomaticSceneBinding((RelativeLayout) rootView, ivAddScene,
          binding_layoutTitle, rlAddAction, rlSceneTime, rvAction, tvSceneTime, tvSure);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // failed bind surfaces as a NullPointerException, so a caller catching it must use that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
