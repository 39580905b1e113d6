/*
 * Walks one segment preset through its life. It is saved from the control screen in green, then
 * applied from the preset list after the strip has been turned blue, then renamed and deleted.
 * Applying is checked on the simulated device's received frames and stored segment colours;
 * renaming and deletion are checked in the database.
 */
package com.th.hc;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.th.common.db.DBManager;
import com.th.common.db.SegmentBean;
import com.th.hc.activity.HCActivity;
import com.th.hc.activity.SegmentActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.SimDevice;

/** Segment presets listed, applied as 40 queued frames with progress, renamed and deleted. */
public class SegmentActivityTest extends HcBase {

    @Test
    public void presetIsAppliedRenamedAndDeleted() {
        HCActivity hc = openControl();
        clickItem(hc.findViewById(R.id.rv_common_color), 1); // green on every segment
        click(hc.findViewById(R.id.iv_segment_collect));
        enterName("Green");
        clickItem(hc.findViewById(R.id.rv_common_color), 2); // now blue: the preset makes it green again
        // Segment 20's blue byte at 255 shows that blue reached the device before the preset is
        // applied.
        waitFor(() -> device.segments[19][2] == (byte) 255);
        click(hc.findViewById(R.id.iv_segment_list));
        SegmentActivity list = start(next(SegmentActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_segment);
        // The preset's index in querySegment is used as its list position.
        int at = position("Green");

        device.clearReceived();
        clickItem(rv, at);
        List<String> sent = new ArrayList<>();
        waitFor(() -> {
            sent.clear();
            // Each colour (0x04) or brightness (0x03) frame is recorded as its command and its
            // last data byte, which is the segment number.
            for (SimDevice.Frame f : device.received()) if (f.cmd == 0x03 || f.cmd == 0x04) sent.add(f.cmd + ":" + f.data[f.data.length - 1]);
            // Done once all 40 frames (20 segments times 2) have arrived and the progress dialog
            // has closed.
            return sent.size() == 40 && !list.getMProgressDialog().isAdded();
        });
        // Frames alternate per segment: colour then brightness for segment 1, then the same for
        // segment 2.
        assertEquals("[4:1, 3:1, 4:2, 3:2]", sent.subList(0, 4).toString());
        assertEquals(0, device.segments[19][0]);
        // Segment 20 ends with red 0 and green 255, so green has replaced blue.
        assertEquals((byte) 255, device.segments[19][1]);

        click(item(rv, at).findViewById(R.id.tv_name));
        enterName("Lime");
        assertEquals("Lime", DBManager.get().querySegment().get(at).getName());
        // The right button switches to edit mode; once an item is checked, the same button deletes
        // it after a confirmation.
        click(list.findViewById(R.id.tv_right)); // edit
        click(item(rv, at).findViewById(R.id.iv_check));
        click(list.findViewById(R.id.tv_right)); // delete
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(-1, position("Lime"));
    }

    /**
     * Index of the first preset with this name in the database, or -1.
     */
    private static int position(String name) {
        List<SegmentBean> all = DBManager.get().querySegment();
        for (int i = 0; i < all.size(); i++) if (name.equals(all.get(i).getName())) return i;
        return -1;
    }
}
