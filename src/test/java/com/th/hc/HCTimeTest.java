/*
 * Drives the Timer tab of the HC control screen against the simulated device. One test sets the
 * open alarm through its picker dialog, checks the bytes the device stores, and then checks what
 * the tab reads back after the device's value changes. The other sets a countdown on a P020 strip
 * and checks the frame sent.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.utils.AppPrefs;
import com.th.hc.activity.HCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Timer tab: alarms written and read back; the countdown (P020 strips). */
public class HCTimeTest extends HcBase {

    @Test
    public void openAlarmIsWrittenAndReadBack() {
        HCActivity hc = openControl();
        tab(hc, 4);
        // The tab is used only after the device has received a 0x35 frame from it.
        waitFor(() -> device.last(0x35) != null);
        click(shown(hc, R.id.in_open_light));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The hour wheel's rows differ by format: in 24-hour mode row 7 is used, in 12-hour mode
        // row 6 with AM at row 0, and both must give the hour 7 checked below.
        boolean h24 = AppPrefs.is24HourFormat();
        ((WheelView) d.findViewById(R.id.picker_hour)).scrollTo(h24 ? 7 : 6); // 7 o'clock (in the morning)
        ((WheelView) d.findViewById(R.id.picker_hour_am_pm)).scrollTo(0);
        ((WheelView) d.findViewById(R.id.picker_minute)).scrollTo(30);
        click(d.findViewById(R.id.check1)); // Mondays
        click(d.findViewById(R.id.tv_confirm));
        // clocks[0] is the alarm set here: index 3 holds the hour, index 4 the minute and index 1
        // the enabled flag.
        waitFor(() -> device.clocks[0][3] == 7);
        assertEquals(30, device.clocks[0][4]);
        assertEquals(1, device.clocks[0][1]); // enabled

        device.clocks[0][4] = 45; // moved on the device itself: the tab shows what it reads back
        // Leaving and reopening the tab makes it read the alarms again, so the 45 comes from the
        // device and not from the dialog.
        tab(hc, 0);
        tab(hc, 4);
        android.view.View open = shown(hc, R.id.in_open_light);
        waitFor(() -> "45".equals(((TextView) open.findViewById(R.id.tv_minon)).getText().toString()));
        assertEquals("07", ((TextView) open.findViewById(R.id.tv_houron)).getText().toString());
    }

    @Test
    public void countdownIsSentOnP020() {
        HCActivity hc = openControl("P020");
        tab(hc, 4);
        click(shown(hc, R.id.switch_countdown));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.picker_minute)).scrollTo(1);
        ((WheelView) d.findViewById(R.id.picker_seconds)).scrollTo(30);
        click(d.findViewById(R.id.tv_confirm));
        waitFor(() -> device.countdown != null);
        // The frame ends with the wheel values, minute 1 and second 30.
        assertArrayEquals(new byte[]{1, 0, 1, 30}, device.countdown);
        assertEquals(android.view.View.VISIBLE, shown(hc, R.id.rl_countdown_view).getVisibility());
    }
}
