/*
 * Holds the root ConstraintLayout of fragment_rhythm_img_anim, together with a FrameLayout, a
 * LinearLayout and two TextViews looked up by id. inflate creates the view tree and delegates to
 * bind, which resolves fl_fragment, ll_img_type, tv_diy and tv_inlay in that order. The binding is
 * returned only if all four are present. Otherwise a NullPointerException names the first id not
 * found.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.curtains.R;

public final class FragmentRhythmImgAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout llImgType;

  @NonNull
  public final TextView tvDiy;

  @NonNull
  public final TextView tvInlay;

  /**
   * Does no lookups or checks of its own. tvDiy and tvInlay share a type, so swapping them at a
   * call site would compile without complaint.
   */
  public FragmentRhythmImgAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull LinearLayout llImgType, @NonNull TextView tvDiy,
      @NonNull TextView tvInlay) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.llImgType = llImgType;
    this.tvDiy = tvDiy;
    this.tvInlay = tvInlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRhythmImgAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRhythmImgAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than parent, so
    // bind receives the view it expects. A true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_rhythm_img_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRhythmImgAnimBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block. Because id is assigned before each
    // search, it then names the view that was missing.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ll_img_type;
      LinearLayout llImgType = ViewBindings.findChildViewById(rootView, id);
      if (llImgType == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      id = R.id.tv_inlay;
      TextView tvInlay = ViewBindings.findChildViewById(rootView, id);
      if (tvInlay == null) {
        break missingId;
      }

      return new FragmentRhythmImgAnimBinding((ConstraintLayout) rootView, flFragment, llImgType,
          tvDiy, tvInlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
