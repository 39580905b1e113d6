/*
 * Walks each row of the QC device-info screen. Renaming writes to the database and the screen, and
 * the firmware and Wi-Fi rows start their screens. RSSI and ping read from the device, the wlan
 * MAC is copied, and delete removes the record and closes both screens.
 */
package com.th.qc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.th.common.db.DBManager;
import com.th.common.dialogs.PingDialog;
import com.th.joylight.activity.ConfigWiFiQCActivity;
import com.th.joylight.activity.OTAActivity;
import com.th.qc.activity.QCDeviceInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.SimDevices;

/** The device info screen from the control screen's title icon: rename, firmware, Wi-Fi, RSSI, IP, copy, delete. */
public class QCDeviceInfoTest extends QcBase {

    @Test
    public void infoRowsReachDeviceAndDeleteRemovesIt() {
        // The record gets the device's wlan MAC, so the copy row has a value to copy.
        openControl(e -> e.setWlanMac(SimDevices.get(MAC).wlanMac));
        // The title bar's right icon opens the info screen.
        click(control.findViewById(com.th.common.R.id.iv_right));
        QCDeviceInfoActivity info = started(QCDeviceInfoActivity.class);
        // Waiting for the version from the device shows the screen has finished reading it.
        waitFor(() -> "1.0.0".equals(text(info, R.id.tv_firmware_version)));

        click(info.findViewById(R.id.rl_rightname));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("Desk lamp");
        click(d.findViewById(R.id.tv_sure));
        // The new name is stored in the database under the MAC and also shown on the screen.
        assertEquals("Desk lamp", DBManager.get().queryDevice(MAC).getName());
        assertEquals("Desk lamp", text(info, R.id.tv_name));

        click(info.findViewById(R.id.rl_firmware_version));
        // next only checks that an OTAActivity start was issued; that screen is not built, so the
        // info screen stays in front for the next taps.
        next(OTAActivity.class);
        click(info.findViewById(R.id.rl_wifi_setting));
        next(ConfigWiFiQCActivity.class);

        click(info.findViewById(R.id.rl_rssi));
        // The RSSI value comes from the device and is shown with a dBm suffix.
        waitFor(() -> (device.wifiRssi + " dBm").equals(text(info, R.id.tv_rssi_value)));
        click(info.findViewById(R.id.rl_ping));
        // The ping dialog is found by a tag equal to the device's IP address.
        waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("192.168.1.88") instanceof PingDialog);

        click(info.findViewById(R.id.rl_wlan_mac));
        ClipboardManager cb = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the device's wlan MAC on the clipboard.
        assertEquals(device.wlanMac, cb.getPrimaryClip().getItemAt(0).getText().toString());

        click(info.findViewById(R.id.ll_over));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertNull(DBManager.get().queryDevice(MAC));
        // Deleting the device finishes both the info screen and the control screen.
        assertTrue(info.isFinishing() && control.isFinishing());
        // control is cleared so that leaveControl does not press back on a screen that is
        // finishing.
        control = null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
