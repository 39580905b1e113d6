/*
 * Dialog shown after the first refusal of a permission. It reuses the denial layout with the close
 * button always hidden and a confirm button that dismisses the dialog and then runs a callback.
 * showTips stores the title, the cancelable flag and the callback before showing, and onResume
 * applies the title and the flag.
 */
package com.th.common.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.th.common.interfaces.Callback;
import com.th.common.utils.ViewUtils;

/**
 * 权限拒绝之后的提示
 */
public class PermissionFirstDenialTipsDialog extends BaseDialogFragment {
	public String title;
	/**
	 * Defaults to false, so back and outside taps do nothing unless showTips passes true.
	 */
	public boolean isCancelable;
	public Callback callback;

	public DialogPermissionDenialBinding binding;

	private void onCloseClicked(View view) {
		dismissSafely();
	}

	private void onConfirmClicked(View view) {
		dismissSafely();
		// The callback is set only through showTips, so it is null if the dialog was shown any
		// other way.
		callback.invoke();
	}

	public void dismissSafely() {
		if (isAdded() || isResumed()) {
			dismiss();
		}
	}

	public void showTips(@NonNull FragmentManager fm, String title, boolean isCancelable, Callback callback) {
		this.title = title;
		this.isCancelable = isCancelable;
		this.callback = callback;
		// The same guard as show: nothing happens if already added or if the manager's state is
		// saved, but the fields are still overwritten.
		if (!isAdded() && !isResumed() && !fm.isStateSaved()) {
			show(fm, title);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		binding = DialogPermissionDenialBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.tv.setText(String.format(getString(R.string.permission_denial_title), title));
		// Always hidden, so confirm is the only button; the dialog can still be closed by back or
		// outside tap when isCancelable is true.
		binding.tvCancel.setVisibility(View.GONE);

		if (getDialog() != null) {
			getDialog().setCancelable(isCancelable);
			getDialog().setCanceledOnTouchOutside(isCancelable);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 85% of screen width, truncated; for example, 720 px gives 612.
		int width = (int) (metrics.widthPixels * 0.85f);
		getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.bindLocalDefaultClick(binding.tvCancel, this::onCloseClicked);
		ViewUtils.bindLocalDefaultClick(binding.tvSure, this::onConfirmClicked);
	}
}
