/*
 * Binds the fragment_qc_music layout, which has a LinearLayout root and one FrameLayout with id
 * music_fragment. Inflation routes through bind, which throws naming music_fragment if it is
 * absent and otherwise returns a binding holding both views.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

public final class FragmentQcMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container found by id music_fragment; the binding only exposes it and places nothing inside.
   */
  @NonNull
  public final FrameLayout musicFragment;

  public FragmentQcMusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout musicFragment) {
    this.rootView = rootView;
    this.musicFragment = musicFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the false flag keeps the returned view as the
    // layout root so bind can search under it.
    View root = inflater.inflate(R.layout.fragment_qc_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcMusicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.music_fragment;
      FrameLayout musicFragment = ViewBindings.findChildViewById(rootView, id);
      if (musicFragment == null) {
        break missingId;
      }

      // Requires the passed root to be a LinearLayout; any other type fails this cast after the
      // lookup succeeds.
      return new FragmentQcMusicBinding((LinearLayout) rootView, musicFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
