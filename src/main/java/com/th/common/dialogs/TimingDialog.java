/*
 * Countdown dialog that shows the remaining time and a dial, updated from "timing" BlueMessage
 * events on EventBus. It registers in onCreate and unregisters in onDestroy, so events reach it
 * for the fragment's whole life. The "DataTime" argument sets the total, which fixes how far the
 * dial moves per event, and each event advances it by one step. The dialog closes on the confirm
 * button or once the remaining time drops below one second.
 */
package com.th.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.th.common.R;
import com.th.common.bean.BlueMessage;
import com.th.common.widget.WaveDialViewUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimingDialog extends DialogFragment {


    public Context activity;
    public TextView timeText;
    public LinearLayout confirmLayout;
    /**
     * Read from the "DataTime" argument; each event moves the dial by 360 divided by this value.
     */
    public long totalTime = 0;
    public WaveDialViewUtil waveDialView;
    public float degreesPerUnit;
    /**
     * Running total that grows by degreesPerUnit on every "timing" event; it is never reset inside
     * this class.
     */
    public float progressAngle = 0f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference after the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_timing);
        waveDialView= dialog.findViewById(R.id.seekbar);
        timeText = dialog.findViewById(R.id.mCode);
        confirmLayout = dialog.findViewById(R.id.ll_sure);
        // Outside taps do not close it, so the confirm button or the countdown does.
        dialog.setCanceledOnTouchOutside(false);// 外部点击不取消
        Window window = dialog.getWindow(); //获得dialog的window窗口
        WindowManager.LayoutParams params = window.getAttributes(); //获得窗口参数
        params.gravity = Gravity.CENTER;    //设置对话框居中显示
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Needs the views found above, because it sets the dial and the click listener on them.
        initView();
        return dialog;
    }

    private void initView() {
        // Requires arguments with a "DataTime" long. If totalTime is 0, the float division gives
        // Infinity rather than throwing.
        totalTime = getArguments().getLong("DataTime");
        // For example, a totalTime of 60 gives 6 degrees per event.
        degreesPerUnit = 360f/totalTime;  // 计算每个单位对应的角度
        waveDialView.setChange(0);

        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimingDialog.this.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage mBlueMessage) {
        if (mBlueMessage.getType().equals("timing")) {
            // Below 1000 ms the dialog is dismissed, but the text and dial are still updated for
            // this event.
            if (mBlueMessage.getDatatime() < 1000){
                dismiss();
            }
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.format_time_hms));
            // The time is formatted in GMT so a millisecond count reads as elapsed time with no
            // local offset; for example, 65000 ms is 1 minute 5 seconds past zero.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String time=sdf.format(mBlueMessage.getDatatime());
            timeText.setText(time);

            progressAngle += degreesPerUnit;
            // With a totalTime of 60, after 10 events the angle is 60 degrees and setChange
            // receives 69000.
            waveDialView.setChange(progressAngle * 1150f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
