/*
 * Picks the first common colour on the Light tab, sets brightness 60 and saves the result as a
 * named segment preset. The colour must reach every segment of the device, and the preset's
 * segment info must start with that colour.
 */
package com.th.hc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.th.common.db.DBManager;
import com.th.common.db.SegmentBean;
import com.th.hc.activity.HCActivity;

import org.junit.Test;

import java.util.List;

/** Colour and brightness on the strip widget of the Light tab, saved as a segment preset. */
public class HCLightTest extends HcBase {

    @Test
    public void colourReachesEverySegmentAndPresetIsSaved() {
        HCActivity hc = openControl();
        clickItem(hc.findViewById(R.id.rv_common_color), 0);
        waitFor(() -> {
            // Any segment that is not exactly 255, 0, 0 keeps the wait going.
            for (byte[] s : device.segments) if (s[0] != (byte) 255 || s[1] != 0 || s[2] != 0) return false;
            return true;
        });

        drag(shown(hc, R.id.sb_bright), 60);
        waitFor(() -> device.bright == 60);

        click(hc.findViewById(R.id.iv_segment_collect));
        enterName("Red strip");
        List<SegmentBean> saved = DBManager.get().querySegment();
        SegmentBean last = saved.get(saved.size() - 1);
        assertEquals("Red strip", last.getName());
        // 0xFFFF0000 is a negative int, so the concatenation writes its signed decimal, -65536,
        // which is how the segment info must hold the red.
        assertTrue(last.getSegmentInfo(), last.getSegmentInfo().startsWith("[[1," + 0xFFFF0000 + ","));
    }
}
