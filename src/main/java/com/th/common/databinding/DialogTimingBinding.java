/*
 * Wraps the view tree built from R.layout.dialog_timing in final references to its root
 * LinearLayout and four children: a RelativeLayout, a LinearLayout, a TextView and a
 * WaveDialViewUtil. inflate creates the tree, and bind looks up each child by id in turn,
 * returning a populated instance or throwing on the first missing one. Two field names differ from
 * their ids: code is read from R.id.mCode and seekBar from R.id.seekbar.
 */
package com.th.common.databinding;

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

import com.th.common.R;
import com.th.common.widget.WaveDialViewUtil;

public final class DialogTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDia;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView code;

  @NonNull
  public final WaveDialViewUtil seekBar;

  public DialogTimingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llDia,
      @NonNull LinearLayout llSure, @NonNull TextView code, @NonNull WaveDialViewUtil seekBar) {
    this.rootView = rootView;
    this.llDia = llDia;
    this.llSure = llSure;
    this.code = code;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root itself; attaching to
    // the parent, when requested, is done separately with addView.
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    // id keeps the most recently requested resource id, so the failure path after the block can
    // report it.
    int id;
    missingId: {
      id = R.id.ll_dia;
      RelativeLayout llDia = ViewBindings.findChildViewById(rootView, id);
      if (llDia == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // The field code is bound from the id mCode, so renaming either the id or the field requires
      // changing this lookup to match.
      id = R.id.mCode;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.seekbar;
      WaveDialViewUtil seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogTimingBinding((LinearLayout) rootView, llDia, llSure, code, seekBar);
    }
    // If seekbar is the only absent view, for example, the first three lookups succeed, id holds
    // R.id.seekbar, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
