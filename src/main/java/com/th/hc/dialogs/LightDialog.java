/*
 * Builds a bottom-styled dialog without a title from the light layout, whose confirm row opens a
 * NumWheelDialog and closes this one.
 */
package com.th.hc.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.th.hc.R;
import com.th.hc.databinding.DialogLightBinding;

/**
 * Shows how the strip's pixels are counted; confirming opens the pixel-count picker.
 */
public class LightDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLightBinding binding = DialogLightBinding.inflate(LayoutInflater.from(requireActivity()));
        dialog.setContentView(binding.getRoot());
        binding.llSure.setOnClickListener(v -> {
            // Shown before dismiss() so getParentFragmentManager() is called while this fragment
            // is still attached.
            new NumWheelDialog().show(getParentFragmentManager(), "mNumWheelDialog");
            dismiss();
        });
        return dialog;
    }
}
