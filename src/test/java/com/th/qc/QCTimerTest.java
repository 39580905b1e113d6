/*
 * Reads the first on-timer from the device and edits its minute and weekdays through the dialog.
 * It then checks the device's stored bytes, and the screen after a fresh read.
 */
package com.th.qc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The on-timer of the Timer tab is read from the device, set with weekdays, written and read back. */
public class QCTimerTest extends QcBase {

    @Test
    public void onTimerWithWeekdaysIsWrittenAndReadBack() {
        // Byte 4 of the preset timer is the minute, 30, which must show when the tab opens.
        qcDevice().clocks[0] = new byte[]{0, 1, 0, 7, 30, 0, 1};
        openControl(null);
        tab(3);
        View open = page("QCTimeFragment").findViewById(R.id.in_open_light);
        TextView minute = open.findViewById(R.id.tv_minon);
        waitFor(() -> "30".equals(minute.getText().toString()));

        click(open);
        Dialog d = ShadowDialog.getLatestDialog();
        // Turning the wheel five items moves the minute from 30 to 35.
        turn(d.findViewById(R.id.picker_minute), 5);
        click(d.findViewById(R.id.check1));
        click(d.findViewById(R.id.check3));
        click(d.findViewById(R.id.tv_confirm));
        waitFor(() -> device.clocks[0][4] == 35);
        // Checking days 1 and 3 sets bits 0 and 2 of byte 2, giving 0b101; the other bytes stay as
        // preset.
        assertArrayEquals(new byte[]{0, 1, 0b101, 7, 35, 0, 1}, device.clocks[0]);

        // The label is blanked and the tab is left and reopened, so 35 can only come from a fresh
        // read of the device.
        minute.setText("");
        tab(0);
        tab(3);
        waitFor(() -> "35".equals(minute.getText().toString()));
        assertTrue(open.findViewById(R.id.check1).isSelected() && open.findViewById(R.id.check3).isSelected());
        assertEquals(false, open.findViewById(R.id.check2).isSelected());
    }
}
