/*
 * A dialog fragment whose title and description are set by showRequestTips before it is shown,
 * then copied into its two text views on each resume. It is shown only when it is not already
 * added and the manager's state is not yet saved. dismissDialog does nothing unless the dialog is
 * added.
 */
package com.th.common.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.th.common.base.BaseDialogFragment;
import com.th.common.databinding.DialogPermissionTipsBinding;

/**
 * Tells at the top of the screen why a permission is asked while the system prompt is up.
 * PermissionUtils dismisses it when the request ends.
 */
public class PermissionTipsDialog extends BaseDialogFragment {
	public String title;
	public String desc;

	public DialogPermissionTipsBinding binding;

	public void showRequestTips(@NonNull FragmentManager fm, String title, String desc) {
		this.title = title;
		this.desc = desc;
		// show commits a fragment transaction, which throws after state is saved. The isAdded
		// check keeps a second call from showing it twice, though the new texts still appear on
		// the next onResume.
		if (!isAdded() && !fm.isStateSaved()) {
			show(fm, title);
		}
	}

	public void dismissDialog() {
		if (isAdded()) {
			dismiss();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// No title bar and a transparent window background, so only the inflated layout's own look
		// shows.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		binding = DialogPermissionTipsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.tv.setText(title);
		binding.tv2.setText(desc);
	}

	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Window window = getDialog().getWindow();
		// Width is 90% of the screen, for example 1080 px gives 972 px; the height follows the
		// content.
		window.setLayout((int) (metrics.widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.TOP);
	}
}
