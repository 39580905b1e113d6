package com.th.curtains;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import com.th.common.db.CurtainsDiyAnimBean;
import com.th.common.db.CurtainsTextBean;
import com.th.common.protocol.curtain.CurtainProtocol;
import com.th.common.widget.GridPathView;
import com.th.common.widget.GridPathView.ChildRectF;
import com.th.curtains.command.CommandUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The rules the curtain screens rest on: how pictures, animations and text are packed into frames and paged. */
public class CurtainFramesTest extends CurtainAppTest {

    /**
     * A picture goes row by row, one 8-bit colour (RRRGGGBB) a cell, and a single curtain gets its 20 columns only;
     * an animation goes as 0x02, its time (low byte first), frame count, frame time (low byte first), 0x02, then each frame.
     */
    @Test
    public void picturesAndAnimationsArePacked() {
        openHub();
        Context app = RuntimeEnvironment.getApplication();
        GridPathView grid = new GridPathView(app);
        grid.setRow(20);
        grid.setColumn(40);
        grid.updateSelectItem(0, 0, true, Color.RED, false);
        grid.updateSelectItem(19, 19, true, Color.rgb(128, 255, 0), false);
        grid.updateSelectItem(25, 3, true, Color.BLUE, false); // past this curtain's 20 columns
        CommandUtil.INSTANCE.sendImgData(40, 20, grid.getRectList(), false);
        waitFor(() -> device.last(0xA4) != null);
        byte[] picture = device.lastPayload(0xA4);
        assertEquals(400, picture.length);
        assertEquals((byte) 0xE0, picture[0]);
        assertEquals((byte) 0x7C, picture[399]); // 011 111 00
        assertEquals(2, nonZero(picture));

        CurtainsDiyAnimBean anim = new CurtainsDiyAnimBean();
        anim.setWSize(20);
        anim.setHSize(20);
        anim.setFrameDuration(300);
        anim.setTimestamp(0x01020304L);
        anim.setFrameListData(List.of(List.of(new ChildRectF(true, false, 1, 0, Color.RED)),
                List.of(new ChildRectF(true, false, 2, 1, Color.BLUE))));
        CommandUtil.INSTANCE.sendDynamicImageData(app, anim, false);
        waitFor(() -> device.last(0x08) != null);
        byte[] frames = device.lastPayload(0x08);
        assertArrayEquals(new byte[]{2, 4, 3, 2, 1, 2, 0x2C, 1, 2}, Arrays.copyOf(frames, 9));
        assertEquals(9 + 2 * 400, frames.length);
        assertEquals((byte) 0xE0, frames[9 + 1]);
        assertEquals(3, frames[9 + 400 + 20 + 2]);
        assertEquals(9 + 2, nonZero(frames)); // the header and one cell a frame
    }

    /**
     * A long message goes in A2 packets of one tag, counted and numbered from 1, with at most MTU - 7 data bytes each;
     * the next packet waits for the device's A3 ack. Text longer than one packet is sent that way too, a 12-dot
     * wide character taking two bytes a row.
     */
    @Test
    public void longMessagesArePagedOnAcks() {
        openHub();
        byte[] bin = new byte[1000];
        new Random(7).nextBytes(bin);
        device.acks = false;
        device.packets.clear();
        CommandUtil.INSTANCE.sendImgBinData(bin, 0x0A0B0C0DL, (byte) 0x45);
        waitFor(() -> !device.packets.isEmpty());
        waitFor(() -> !transferring()); // the app gives up on the unacked transfer after 2 s
        assertEquals(1, device.packets.size());
        device.acks = true;
        device.packets.clear();
        CommandUtil.INSTANCE.sendImgBinData(bin, 0x0A0B0C0DL, (byte) 0x45);
        waitFor(() -> device.last(0x45) != null);
        byte[] prefix = {2, 0x0D, 0x0C, 0x0B, 0x0A};
        assertArrayEquals(prefix, Arrays.copyOf(device.lastPayload(0x45), 5));
        assertArrayEquals(bin, Arrays.copyOfRange(device.lastPayload(0x45), 5, 1005));
        int size = 1008, room = com.clj.fastble.BleManager.getInstance().getSplitWriteNum() - 7, count = (size + room - 1) / room;
        assertEquals(count, device.packets.size());
        for (int i = 0; i < count; i++) {
            byte[] p = device.packets.get(i);
            assertArrayEquals(new byte[]{(byte) 0xA2, device.packets.get(0)[1], (byte) count, (byte) (i + 1), (byte) Math.min(room, size - i * room)},
                    Arrays.copyOf(p, 5));
        }

        List<CurtainsTextBean> text = new ArrayList<>();
        for (int i = 0; i < 15; i++) text.add(character(6, i));
        text.add(character(12, 0));
        text.get(15).getData().get(7).setSelect(true);
        text.get(15).getData().get(8).setSelect(true);
        text.get(15).getData().get(11).setSelect(true);
        CommandUtil.INSTANCE.sendTextData(text);
        waitFor(() -> device.last(0x09) != null);
        assertEquals(0xA2, device.last(0x09).head);
        byte[] d = device.lastPayload(0x09);
        assertEquals(15 * (5 + 12) + 5 + 24, d.length);
        assertEquals(0x80 >> 3, d[3 * 17 + 5]); // character 3: dot 3 of row 0
        assertArrayEquals(new byte[]{12, 0, 0, (byte) 0xFF, 1, (byte) 0x81, (byte) 0x90}, Arrays.copyOfRange(d, 255, 262));
    }

    /** Whether the app's curtain link still has a multi-packet transfer under way. */
    private static boolean transferring() {
        try {
            java.lang.reflect.Field sending = CurtainProtocol.class.getDeclaredField("isSending");
            sending.setAccessible(true);
            return sending.getBoolean(CurtainProtocol.Companion.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A blue character of this width with its dot at column `dot` of row 0. */
    private static CurtainsTextBean character(int width, int dot) {
        List<ChildRectF> cells = new ArrayList<>();
        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < width; x++) cells.add(new ChildRectF(y == 0 && x == dot, false, x, y, Color.BLUE));
        }
        return new CurtainsTextBean(null, cells, width == 6, width, Color.BLUE);
    }

    private static int nonZero(byte[] b) {
        int n = 0;
        for (byte x : b) n += x != 0 ? 1 : 0;
        return n;
    }
}
