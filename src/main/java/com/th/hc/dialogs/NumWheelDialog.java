/*
 * Shows a centred, full-width, non-cyclic number wheel for picking either a start pixel or a light
 * count for the current device. onCreateDialog reads the "isStartPixel" argument and the stored
 * maximum, builds the dialog and calls initView. initView fills items, chooses the first shown
 * index from values stored under the device address, and wires up the adapter and the confirm
 * button. Turning the wheel updates selectedValue through onItemSelected. onConfirm packs that
 * value into two bytes, sends a frame tagged 32 for the start pixel or 2 otherwise, posts a
 * BlueMessage on EventBus and dismisses the dialog.
 */
package com.th.hc.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import session.AppSession;

import com.th.common.JoyApp;
import com.th.common.bean.BlueMessage;
import com.th.common.utils.BleUtils2;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ByteUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.ViewUtils;
import com.th.common.widget.time.WheelView;
import com.th.hc.R;

import java.util.ArrayList;
import java.util.List;

import adapter.ArrayWheelAdapter;

import org.greenrobot.eventbus.EventBus;

public class NumWheelDialog extends DialogFragment  {

    public final List<String> items = new ArrayList<>();
    /**
     * Default used when there is no current device address; in start-pixel mode it also sets the
     * list length.
     */
    public int selectedValue = 20;
    public Context activity;
    public LinearLayout sureLayout;
    public boolean startPixel;
    public WheelView wheelView;
    public int maxPixel = 100;
    public int selectedIndex = 20;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Bundle extras = getArguments();
        if (extras != null) {
            startPixel = extras.getBoolean("isStartPixel", false);
        }
        // Upper bound of the light-count list, and the limit onConfirm checks before sending.
        maxPixel = AppPrefs.getInt2("sfMaxPixelNum", 100);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_numwheel);
        wheelView = dialog.findViewById(R.id.wheelview);
        sureLayout = dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView() {
        String currentMac = BlueDeviceManager.getInstance().getCurrentMac();
        if (!TextUtils.isEmpty(currentMac)) {
            // In start-pixel mode this stored value is read again just below to size the list.
            selectedValue = AppPrefs.getParagraph(currentMac);
        }
        if (startPixel) {
            // The list runs from 0 to selectedValue minus 20; a stored 50 gives 31 items, "0" to
            // "30", and any value below 20 gives an empty list.
            for (int i = 0; i <= selectedValue - 20; i++) {
                items.add(String.valueOf(i));
            }
            if (!TextUtils.isEmpty(currentMac)) {
                int startPixelNum = AppPrefs.getSfStartPixelNum(currentMac);
                // The index is found by string match, so a stored start pixel outside the list
                // gives -1. A stored 0 gives index 0, which is not above 0, and the block below
                // handles it.
                selectedIndex = items.indexOf(String.valueOf(startPixelNum));
                if (selectedIndex > 0) {
                    selectedValue = startPixelNum;
                }
            }
        } else {
            // The list runs from the device's minimum up to maxPixel; if the minimum is above
            // maxPixel, the list is empty.
            for (int i = AppSession.getInstance().deviceConfig.getMinPixelNum(); i <= maxPixel; i++) {
                items.add(String.valueOf(i));
            }
            selectedIndex = items.indexOf(String.valueOf(selectedValue));
        }
        // Handles the -1 from indexOf, index 0 and an index past the end. It moves to the first
        // item and syncs selectedValue, so confirming sends the item shown. With an empty list
        // nothing changes.
        if ((selectedIndex <= 0 || selectedIndex >= items.size()) && items.size() > 0) {
            selectedIndex = 0;
            selectedValue = Integer.parseInt(items.get(selectedIndex));
        }
        wheelView.setCyclic(false);
        // The wheel is positioned before setupWheel installs the adapter and the listener.
        wheelView.setCurrentItem(selectedIndex);
        setupWheel(wheelView);
        ViewUtils.bindLocalDefaultClick(sureLayout, this::onConfirm);
    }

    private void onConfirm(View v) {
        // Taking bytes[1] first and then bytes[0] reverses the order that shortToBytesBE returns.
        // If it returns {0x01, 0x2C} for 300, data is {0x2C, 0x01}.
        byte[] bytes = ByteUtils.shortToBytesBE(selectedValue);
        byte low = bytes[1];
        byte high = bytes[0];
        byte[] data = {low, high};
        // The start-pixel path sends without checking maxPixel.
        if (startPixel) {
            byte[] dataValue = BleUtils2.packBleData((byte) 32, data);
            BlueDeviceManager.getInstance().sendFrame(dataValue);
            BlueMessage message = new BlueMessage();
            message.setType("startPixelNum");
            message.setValue(selectedValue);
            EventBus.getDefault().post(message);
            this.dismiss();
        } else {
            byte[] dataValue = BleUtils2.packBleData((byte) 2, data);
            // When the value is too large, only a tip dialog is shown. Nothing is sent, and this
            // dialog stays open.
            if (selectedValue > maxPixel) {
                Activity topActivity = JoyApp.Companion.getApp().getTopActivity();
                if (topActivity != null) {
                    DialogUtils.INSTANCE.showKnowDialog(topActivity, getString(R.string.exceeded_max_pixel_tip));
                }
            } else {
                BlueDeviceManager.getInstance().sendFrame(dataValue);
                BlueMessage message = new BlueMessage();
                message.setType("lightnum");
                message.setValue(selectedValue);
                EventBus.getDefault().post(message);
                this.dismiss();
            }
        }
    }

    public final void setupWheel(WheelView wheel) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(items);
        wheel.setAdapter(adapter);
        wheel.setOnItemSelectedListener(this::onItemSelected);
    }

    public final void onItemSelected(int pos) {
        // Parses the item at the wheel position, so items must hold only numeric strings; the
        // position is also saved through AppPrefs.
        selectedValue = Integer.parseInt(items.get(pos));
        AppPrefs.setCurrentItem(activity, pos);
    }
}
