/*
 * Dialog shown after a permission is refused, with its message built from the title. It offers a
 * close button and a button that opens this app's system settings page. showTips and
 * showTipsCancelable store their options in public fields before showing. onResume then applies
 * them each time the dialog comes to the front, so values set before show are the ones displayed.
 */
package com.th.common.dialogs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.th.common.R;
import com.th.common.base.BaseDialogFragment;
import com.th.common.databinding.DialogPermissionDenialBinding;
import com.th.common.utils.ViewUtils;

/**
 * 权限拒绝之后的提示
 */
public class PermissionDenialTipsDialog extends BaseDialogFragment {
	public String title;
	/**
	 * Defaults to true, so plain showTips leaves the dialog dismissible and the close button
	 * visible.
	 */
	public boolean isCancelable = true;

	public DialogPermissionDenialBinding binding;

	public final void onCloseClicked(View view) {
		dismissSafely();
	}

	/**
	 * Dismisses first, then opens the app details settings screen for this package. When the
	 * fragment has no activity the package name is empty and no intent is started.
	 */
	public final void onSettingsClicked(View view) {
		dismissSafely();
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		String packageName = (getActivity() != null) ? getActivity().getPackageName() : "";
		if (!TextUtils.isEmpty(packageName)) {
			Uri uri = Uri.parse("package:" + packageName);
			intent.setData(uri);
			startActivityForResult(intent, 255);
		}
	}

	public void dismissSafely() {
		// Only dismisses while the fragment is attached or resumed, so a tap after detach does
		// nothing.
		if (isAdded() || isResumed()) {
			dismiss();
		}
	}

	public void showTips(@NonNull FragmentManager fm, String title) {
		this.title = title;
		// Skips showing when already added or when the manager has saved its state, since a
		// fragment commit after the state is saved throws IllegalStateException. The title also
		// serves as the fragment tag.
		if (!isAdded() && !isResumed() && !fm.isStateSaved()) {
			show(fm, title);
		}
	}

	public void showTipsCancelable(@NonNull FragmentManager fm, String title, boolean isCancelable) {
		this.title = title;
		this.isCancelable = isCancelable;
		if (!isAdded() && !isResumed() && !fm.isStateSaved()) {
			show(fm, title);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Assumes the dialog already exists here. Colour 0 is fully transparent, so only the
		// layout's own background shows.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		binding = DialogPermissionDenialBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is put into the format string resource on every resume, so a title changed
		// while paused shows on return.
		binding.tv.setText(String.format(getString(R.string.permission_denial_title), title));
		// Hiding the close button together with disabling back and outside taps leaves the
		// settings button as the only way out when not cancelable.
		binding.tvCancel.setVisibility(isCancelable ? View.VISIBLE : View.GONE);

		if (getDialog() != null) {
			getDialog().setCancelable(isCancelable);
			getDialog().setCanceledOnTouchOutside(isCancelable);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The dialog is 85% of the screen width; for example, 1080 px gives 918, with the fraction
		// cut off by the int cast.
		int width = (int) (metrics.widthPixels * 0.85f);
		getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Click handlers are bound once the view and its binding exist.
		ViewUtils.bindLocalDefaultClick(binding.tvCancel, this::onCloseClicked);
		ViewUtils.bindLocalDefaultClick(binding.tvSure, this::onSettingsClicked);
	}
}
