/*
 * Binds the fragment_rhythm_single_effect layout, exposing its ConstraintLayout root, an error
 * container with a NetErrorView, an AppCompatImageView and a title TextView. Views are found by id
 * in bind, which is called directly on an existing view or through inflate after the layout is
 * built. A binding is returned only when all four children are found. Otherwise a
 * NullPointerException reports the first missing id.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.NetErrorView;
import com.th.curtains.R;

public final class FragmentRhythmSingleEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from R.id.cl_net_error, and titleText from R.id.tv_title; the field names differ from
   * the ids.
   */
  @NonNull
  public final ConstraintLayout netErrorLayout;

  /**
   * Declared as AppCompatImageView, so the view under R.id.iv_mic_img must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivMicImg;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final TextView titleText;

  public FragmentRhythmSingleEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout netErrorLayout, @NonNull AppCompatImageView ivMicImg,
      @NonNull NetErrorView netErrorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.netErrorLayout = netErrorLayout;
    this.ivMicImg = ivMicImg;
    this.netErrorView = netErrorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRhythmSingleEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRhythmSingleEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the root stays the returned view and bind can cast
    // it. Attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rhythm_single_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRhythmSingleEffectBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id left on the failing lookup, so the error
    // names that view. Lookups after the first failure never run.
    missingId: {
      id = R.id.cl_net_error;
      ConstraintLayout clNetError = ViewBindings.findChildViewById(rootView, id);
      if (clNetError == null) {
        break missingId;
      }

      id = R.id.iv_mic_img;
      AppCompatImageView ivMicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicImg == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRhythmSingleEffectBinding((ConstraintLayout) rootView, clNetError,
          ivMicImg, netErrorView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
