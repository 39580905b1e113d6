/*
 * Drives the device info screen of a P020 strip through one sequence: rename, pixel count, start
 * pixel, eco mode, RSSI and deletion. Each step waits for the device's recorded state or frame
 * before the screen is checked. Deletion comes last because it finishes both the info screen and
 * the control screen behind it.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.th.common.db.DBManager;
import com.th.common.widget.time.WheelView;
import com.th.hc.activity.HCActivity;
import com.th.hc.activity.HCDeviceInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Device info of a P020 strip: rename, pixel count, start pixel, eco mode, RSSI, delete. */
public class HCDeviceInfoTest extends HcBase {

    @Test
    public void infoRenamesSetsPixelsSwitchesAndDeletes() {
        HCActivity hc = openControl("P020");
        click(hc.findViewById(R.id.iv_right));
        HCDeviceInfoActivity info = start(next(HCDeviceInfoActivity.class));
        // Settings are changed only after the 0x25, 0x62 and 0x61 frames sent on opening have all
        // arrived.
        waitFor(() -> device.last(0x25) != null && device.last(0x62) != null && device.last(0x61) != null);

        click(info.findViewById(R.id.rl_rightname));
        enterName("Porch");
        assertEquals("Porch", DBManager.get().queryDevice(device.mac).getName());
        // The rename reaches both the database row and the title of the control screen still open
        // underneath.
        assertEquals("Porch", ((TextView) hc.findViewById(R.id.tv_title)).getText().toString());

        click(info.findViewById(R.id.rl_lightnum));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure)); // the counting tip, then the picker
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.wheelview), 59); // 1, 2, ... 60
        click(picker.findViewById(R.id.ll_sure));
        // Turning 59 steps from the first entry, 1, lands on 60, which the device then reports as
        // its pixel count.
        waitFor(() -> device.pixelNum == 60);
        assertEquals(info.getString(R.string.number_of_pixel, 60), ((TextView) info.findViewById(R.id.tv_number)).getText().toString());

        click(info.findViewById(R.id.rl_start_number));
        picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.wheelview), 5);
        click(picker.findViewById(R.id.ll_sure));
        waitFor(() -> device.lastPayload(0x20) != null);
        assertArrayEquals(new byte[]{5, 0}, device.lastPayload(0x20));
        // Clearing the record makes the next 0x20 check prove that a new frame was sent, not the
        // old one read again.
        device.clearReceived();
        click(info.findViewById(R.id.rl_start_number));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure)); // the saved start pixel, not scrolled
        waitFor(() -> device.lastPayload(0x20) != null);
        // Confirming without scrolling resends 5, so the picker reopened on the stored start pixel
        // rather than its first entry.
        assertArrayEquals(new byte[]{5, 0}, device.lastPayload(0x20));

        click(info.findViewById(R.id.cb_eco_mode));
        waitFor(() -> device.ecoMode);
        assertTrue(((CheckBox) info.findViewById(R.id.cb_eco_mode)).isChecked());

        click(info.findViewById(R.id.rl_rssi));
        waitFor(() -> "-50 dBm".equals(((TextView) info.findViewById(R.id.tv_rssi_value)).getText().toString()));

        click(info.findViewById(R.id.ll_over));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // One confirmation removes the database row and closes both screens.
        assertNull(DBManager.get().queryDevice(device.mac));
        assertTrue(info.isFinishing() && hc.isFinishing());
    }
}
