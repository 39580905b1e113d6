/*
 * Calibrates the strip's colour order from the device info screen. The set screen lights segment
 * 19 red and will not go on until a seen colour is chosen. After green is shown and a second
 * choice is made, it writes the resulting order to the device and to AppSession.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.th.hc.activity.HCActivity;
import com.th.hc.activity.HCDeviceInfoActivity;
import com.th.joylight.activity.HCRGBSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;

/** Colour-order calibration from device info: red, then green, then the order frame. */
public class HCRGBSetTest extends HcBase {

    @Test
    public void seenColoursGiveTheByteOrder() {
        HCActivity hc = openControl();
        click(hc.findViewById(R.id.iv_right));
        HCDeviceInfoActivity info = start(next(HCDeviceInfoActivity.class));
        click(info.findViewById(R.id.rl_rgb_set));
        HCRGBSetActivity set = start(next(HCRGBSetActivity.class));
        // Segment 19 turning pure red marks the first step as shown before any choice is made.
        waitFor(() -> device.segments[19][0] == (byte) 255 && device.segments[19][1] == 0);

        click(set.findViewById(R.id.tv_next)); // nothing chosen yet
        assertEquals(set.getString(R.string.rgb_select_tip), ShadowToast.getTextOfLatestToast());
        click(set.findViewById(R.id.ll_green)); // red was sent, green was seen
        click(set.findViewById(R.id.tv_next));
        waitFor(() -> device.segments[19][1] == (byte) 255 && device.segments[19][0] == 0);
        click(set.findViewById(R.id.ll_blue)); // green was sent, blue was seen
        click(set.findViewById(R.id.tv_next));
        waitFor(set::isFinishing);
        // Red seen as green and green seen as blue give the order bytes 3, 1, 2, and the session's
        // byte order for red becomes 3.
        assertArrayEquals(new byte[]{3, 1, 2}, device.order);
        assertEquals(3, AppSession.getInstance().getAttribute().getByteOrderR());
    }
}
