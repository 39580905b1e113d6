/*
 * Builds a progress dialog from the dialog_waiting_progress layout with the MyDialog theme,
 * centred and with nothing behind it dimmed, and stores the newest one in a static field that each
 * call to show overwrites. Taps outside it do not dismiss it, and releasing Back calls an optional
 * cancel listener without consuming the key.
 */
package com.th.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.th.common.R;

public class WaitingDialog extends Dialog {

    /**
     * Holds only the most recently built dialog; each show call replaces the previous reference.
     */
    public static WaitingDialog instance;

    public interface CancelListener {
        void onCancel();
    }

    public WaitingDialog(@NonNull Context context) {
        super(context);
    }

    public WaitingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static WaitingDialog show(Context context, CancelListener cancelListener) {


        instance = new WaitingDialog(context, R.style.MyDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_waiting_progress, null);

        instance.setContentView(contentView);
        // 背景不变暗
        instance.getWindow().setDimAmount(0.0f);
        instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 居中显示
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;

        instance.setCanceledOnTouchOutside(false);
        instance.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the release of Back reaches the listener, so one press calls it once rather
                // than on both the down and up events.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
                // Returning false leaves the key unconsumed, so the dialog's default Back handling
                // still runs after the listener.
                return false;
            }
        });
        // The dialog is built and configured here but not displayed; the caller shows it.
        return instance;
    }
}
