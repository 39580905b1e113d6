/*
 * Holds the OTA layout's root LinearLayout and its six views: a ProgressBarWithNumber, a
 * RelativeLayout and four TextViews. inflate() builds the layout unattached and calls bind(),
 * which finds each view by id in turn and stops at the first missing one with a
 * NullPointerException naming that id.
 */
package com.th.joylight.databinding;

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

import com.th.common.widget.ProgressBarWithNumber;
import com.th.joylight.R;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBarWithNumber progressWithNumber;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWifiOtaTip;

  /**
   * Does no checks itself; bind() is the path that verifies every view exists before calling it.
   */
  public ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull ProgressBarWithNumber progressWithNumber, @NonNull RelativeLayout rlUpdate, @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewVersion, @NonNull TextView tvUpdate, @NonNull TextView tvWifiOtaTip) {
    this.rootView = rootView;
    this.progressWithNumber = progressWithNumber;
    this.rlUpdate = rlUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdate = tvUpdate;
    this.tvWifiOtaTip = tvWifiOtaTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params and the root is attached afterwards if
    // asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw with id left at the lookup that failed: a
    // missing tv_update leaves id = R.id.tv_update, and the last lookup is skipped.
    missingId: {
      id = R.id.progress_with_number;
      ProgressBarWithNumber progressWithNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressWithNumber == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ota_tip;
      TextView tvWifiOtaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiOtaTip == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout for this cast to hold.
      return new ActivityOtaBinding((LinearLayout) rootView, progressWithNumber, rlUpdate, tvCurrentVersion, tvNewVersion, tvUpdate, tvWifiOtaTip);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
