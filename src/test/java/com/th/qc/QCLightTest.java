/*
 * Sets colour, white and brightness on the Light tab and checks each one at the device.
 */
package com.th.qc;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

/** Colour, white and brightness on the Light tab reach the device and show back from its reply. */
public class QCLightTest extends QcBase {

    @Test
    public void colourWhiteAndBrightnessReachTheDevice() {
        // Because it is set before opening, the 37 can only reach the screen through the device's
        // reply.
        qcDevice().bright = 37;
        openControl(null);
        TextView bright = control.findViewById(R.id.tv_bright);
        waitFor(() -> "37%".equals(bright.getText().toString()));

        click(control.findViewById(R.id.iv_picker_wheel));
        clickItem(control.findViewById(R.id.list_common_color), 0);
        waitFor(() -> device.r == 255 && device.g == 0 && device.b == 0 && device.mode == 1);

        click(control.findViewById(R.id.iv_picker_ring_white));
        click(control.findViewById(R.id.iv_cold50));
        // The cold 50 button gives white 127, which is half of 255 rounded down, and mode 0.
        waitFor(() -> device.w == 127 && device.mode == 0);

        drag(control.findViewById(R.id.sb_bright), 0.5f);
        waitFor(() -> device.bright != 37);
        // The label shows whatever level the device now holds.
        assertEquals(device.bright + "%", bright.getText().toString());
    }
}
