/*
 * Checks three rules the HC screens rely on. Colour and brightness frames for all 20 segments are
 * split to fit 20-byte writes. The session reply parser turns raw A1 replies into state and
 * EventBus messages. Segment presets go out one frame per device reply. Frames are read back from
 * the simulated device's received log, filtered by command byte and printed as hex.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.clj.fastble.BleManager;
import com.th.common.bean.BlueMessage;
import com.th.common.db.DBManager;
import com.th.common.db.SegmentBean;
import com.th.common.protocol.hc.model.HCClock;
import com.th.hc.activity.HCActivity;
import com.th.hc.activity.SegmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import session.AppSession;
import standin.SimDevice;

/** Rules the HC jobs rest on: frame encoding for small writes, the reply parser's state, segment frame queueing. */
public class HcRulesTest extends HcBase {

    /** With 20-byte writes (small MTU) colour and brightness for 20 segments go out as two frames each. */
    @Test
    public void segmentFramesAreSplitForSmallWrites() {
        HCActivity hc = openControl();
        int split = BleManager.getInstance().getSplitWriteNum();
        // Forcing 20-byte writes keeps each frame to at most 15 data bytes; the previous value is
        // restored in finally so later tests keep their write size.
        BleManager.getInstance().setSplitWriteNum(20);
        try {
            device.clearReceived();
            clickItem(hc.findViewById(R.id.rv_common_color), 2); // blue
            drag(shown(hc, R.id.sb_segment_bright), 40);
            waitFor(() -> frames(0x03).size() == 2);
            // Colour frames carry three colour bytes, 00 00 FF, then segment numbers: 1 to 12 in
            // the first frame and 13 to 20 (0x0D to 0x14) in the second.
            assertEquals("[00 00 FF 01 02 03 04 05 06 07 08 09 0A 0B 0C, 00 00 FF 0D 0E 0F 10 11 12 13 14]", frames(0x04).toString());
            // Brightness frames start with 0x28 = 40 from the 40 percent drag, followed by
            // segments 1 to 14 and then 15 to 20.
            assertEquals("[28 01 02 03 04 05 06 07 08 09 0A 0B 0C 0D 0E, 28 0F 10 11 12 13 14]", frames(0x03).toString());
            // Every segment ends as blue with brightness 40.
            for (byte[] s : device.segments) assertArrayEquals(new byte[]{0, 0, (byte) 255, 40}, s);
        } finally {
            BleManager.getInstance().setSplitWriteNum(split);
        }
    }

    /**
     * Payloads of every received frame with this command, in arrival order, as hex strings.
     */
    private List<String> frames(int cmd) {
        return device.received().stream().filter(f -> f.cmd == cmd).map(f -> SimDevice.hex(f.data)).collect(Collectors.toList());
    }

    /**
     * Records every BlueMessage posted on the default EventBus while registered.
     */
    public static class Events {
        final List<BlueMessage> got = new ArrayList<>();

        @Subscribe
        public void on(BlueMessage m) {
            got.add(m);
        }
    }

    /** Property, pixel count, switch, alarms and Wi-Fi replies set the session state the screens read. */
    @Test
    public void replyParserKeepsTheDeviceState() {
        AppSession s = AppSession.getInstance();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // A property reply is a 16-byte head followed by four bytes for each of 20 segments.
            // The loop sets each segment's first byte to its index and its fourth to 10 plus the
            // index, so segment 19 reads red 19 and brightness 29.
            byte[] p = new byte[16 + 80];
            // In the head, 0x2C 0x01 is the pixel count, low byte first: 0x012C = 300.
            byte[] head = {1, 0x09, 80, 50, 60, 1, 1, 1, 70, 0, 2, 1, 3, 0x2C, 0x01, 90};
            System.arraycopy(head, 0, p, 0, 16);
            for (int i = 0; i < 20; i++) {
                p[16 + 4 * i] = (byte) i;
                p[19 + 4 * i] = (byte) (10 + i);
            }
            // A 15-byte payload is too short for the parser, so no message is posted.
            s.parseData(null, (byte) 0xA1, (byte) 0x10, new byte[15], null); // too short: ignored
            assertTrue(events.got.isEmpty());
            s.parseData(null, (byte) 0xA1, (byte) 0x10, p, null);
            assertTrue(s.getState().isLightOn());
            assertFalse(s.getDeviceInfo().isLightMode());
            assertEquals(300, s.getDeviceInfo().getPixelNum());
            assertEquals(300, s.getSettings().getParagraph());
            assertEquals(2, s.getAttribute().getByteOrderR());
            assertEquals(3, s.getAttribute().getByteOrderB());
            assertEquals(90, s.getDeviceInfo().getAddress());
            assertEquals(19, s.getListLightBean().get(19).getRed());
            assertEquals(29, s.getListLightBean().get(19).getBrightness());

            // The pixel count reply 0x58 0x02, low byte first, gives 0x0258 = 600 and overrides
            // the 300 from the property reply.
            s.parseData(null, (byte) 0xA1, (byte) 0x14, new byte[]{0x58, 0x02}, null);
            // A 0x11 reply with 0 turns the light state off.
            s.parseData(null, (byte) 0xA1, (byte) 0x11, new byte[]{0}, null);
            // The alarm reply holds the open and close clocks; the parsed HCClock gives minute 30
            // for the open clock and hour 22 for the close clock.
            s.parseData(null, (byte) 0xA1, (byte) 0x35, new byte[]{0, 1, 0x7F, 7, 30, 0, 9, 1, 0, 0, 22, 15, 0, 9}, null);
            s.parseData(null, (byte) 0xA1, (byte) 0x7F, new byte[]{1, -70}, null);
            s.parseData(null, (byte) 0xA1, (byte) 0x7E, new byte[]{(byte) 192, (byte) 168, 1, 88}, null);
            assertEquals(600, s.getDeviceInfo().getPixelNum());
            assertFalse(s.getState().isLightOn());
            List<String> types = events.got.stream().map(BlueMessage::getType).collect(Collectors.toList());
            // The property reply posts the first two messages. Index 2 is the pixel count reply's
            // READ_PIXEL with 600, then one message each for the switch, alarm, RSSI and IP
            // replies.
            assertEquals("[lighttype, lightcolor, READ_PIXEL, lighttype, readAlarm, MSG_WIFI_RSSI, MSG_WIFI_IP]", types.toString());
            assertEquals(600, events.got.get(2).getValue());
            HCClock clocks = (HCClock) events.got.get(4).getValue();
            assertEquals(30, clocks.getOpenClock().getMinute());
            assertEquals(1, clocks.getOpenClock().getCountDownAction());
            assertEquals(22, clocks.getCloseClock().getHour());
            assertEquals(0, clocks.getCloseClock().getCountDownAction());
            // The RSSI value is the signed second byte, -70.
            assertEquals((byte) -70, events.got.get(5).getValue());
            // The four IP bytes are joined as a dotted address; 192 and 168 are cast because they
            // exceed the signed byte range.
            assertEquals("192.168.1.88", events.got.get(6).getValue());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** A preset goes out one frame at a time: the next only after the device answered the last. */
    @Test
    public void segmentQueueIsPacedByReplies() throws Exception {
        JSONArray preset = new JSONArray();
        // Twenty entries, one for each of segments 1 to 20, each holding a 1, the colour rgb(i, 0,
        // 255 - i) and brightness 10 + i.
        for (int i = 1; i <= 20; i++) preset.put(new JSONArray().put(1).put(Color.rgb(i, 0, 255 - i)).put(10 + i));
        SegmentBean bean = new SegmentBean();
        bean.setName("Gradient");
        bean.setSegmentInfo(preset.toString());
        bean.setPixelNum(20);
        // Stored before the control screen opens so the preset list includes it; it is deleted in
        // finally.
        DBManager.get().getSegmentBeanDao().insert(bean);
        try {
            HCActivity hc = openControl();
            click(hc.findViewById(R.id.iv_segment_list));
            SegmentActivity list = start(next(SegmentActivity.class));
            // The new preset is taken to be the last one the database returns.
            int at = DBManager.get().querySegment().size() - 1;
            androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv_segment);
            View gradient = item(rv, at);
            device.clearReceived();
            // performClick without idling, so only frames sent before the main looper runs are
            // counted.
            gradient.performClick();
            // The first colour frame is rgb(1, 0, 254), sent as 01 00 FE for segment 1; the rest
            // wait for replies the looper has not handled yet.
            assertEquals("[01 00 FE 01]", frames(0x04).toString()); // no answer handled yet: one frame only
            waitFor(() -> device.last(0x10) != null);
            // After the queue drains, each segment has received one colour frame and one
            // brightness frame.
            assertEquals(20, frames(0x04).size());
            assertEquals(20, frames(0x03).size());
            for (int i = 0; i < 20; i++) {
                // Segment i+1 ends with red i+1 and brightness 11+i, matching the preset.
                assertEquals(i + 1, device.segments[i][0]);
                assertEquals(10 + i + 1, device.segments[i][3]);
            }
        } finally {
            DBManager.get().getSegmentBeanDao().delete(bean);
        }
    }
}
