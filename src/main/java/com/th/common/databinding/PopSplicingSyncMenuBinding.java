/*
 * Binds the pop_splicing_sync_menu layout, a ConstraintLayout root, to typed fields for two
 * ImageViews and two LinearLayouts. inflate builds the tree from the layout resource and hands the
 * root to bind. bind finds the four views by id in a fixed order and passes them to the
 * constructor. If any id is absent, bind aborts with a NullPointerException that names that id, so
 * no half-filled binding is ever returned.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class PopSplicingSyncMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivReplayHelp;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final LinearLayout llReplayHelp;

  public PopSplicingSyncMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReplay, @NonNull ImageView ivReplayHelp, @NonNull LinearLayout llReplay,
      @NonNull LinearLayout llReplayHelp) {
    this.rootView = rootView;
    this.ivReplay = ivReplay;
    this.ivReplayHelp = ivReplayHelp;
    this.llReplay = llReplay;
    this.llReplayHelp = llReplayHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSplicingSyncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSplicingSyncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.pop_splicing_sync_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSplicingSyncMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // If both replay images are absent, the message names iv_replay because it is checked first.
    missingId: {
      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_replay_help;
      ImageView ivReplayHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayHelp == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.ll_replay_help;
      LinearLayout llReplayHelp = ViewBindings.findChildViewById(rootView, id);
      if (llReplayHelp == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a different root type throws ClassCastException
      // here, after all four lookups passed.
      return new PopSplicingSyncMenuBinding((ConstraintLayout) rootView, ivReplay, ivReplayHelp,
          llReplay, llReplayHelp);
    }
    // Only a break reaches this point. The stored id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
