// Stand-in for one real light device (QC, HC, curtain, P01B, P02B or Line2): reads the frames the app
// writes to it, keeps the state they set and answers with A1/A3 frames, over BLE or through the relay;
// told by the relay, it fetches a firmware file from the cloud and keeps it if its md5 matches.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.zip.CRC32;

/**
 * Keeps one light device's state in memory and answers the app's frames. BLE writes build up in a
 * buffer until feed can cut whole frames by their head byte, while relay frames arrive whole. Each
 * frame goes to handle: A0 frames and each A2 packet must pass their CRC, then are recorded and
 * dispatched by command, first to the handshake and clock commands, then to Wi-Fi set-up for Wi-Fi
 * types, then to the family's handler, which updates the public fields and appends A1 replies.
 * Certificate and OTA packets go to transfer, which collects the chunks and checks their size and
 * sums.
 */
public class SimDevice {

    public enum Family { QC, HC, CURTAIN, P01B, P02B, LINE2 }

    /** A decoded frame: head 0xA0, 0xA2 (a whole multi-packet message) or a raw 0xA5-0xA7 / 0xB1-0xB3 packet. */
    public static final class Frame {
        public final int head, cmd;
        public final byte[] data;
        public final boolean relay;

        Frame(int head, int cmd, byte[] data, boolean relay) {
            this.head = head;
            this.cmd = cmd;
            this.data = data;
            this.relay = relay;
        }

        @Override
        public String toString() {
            return String.format("%02X %02X %s", head, cmd, hex(data));
        }
    }

    private static final byte[] CCHIP = "CCHIP".getBytes(StandardCharsets.US_ASCII);

    public final Family family;
    public final String mac, name, pid, scanUuid, serviceUuid, writeUuid, notifyUuid;
    public final int deviceClass, deviceType;
    public String wlanMac;
    public int rssi = -60;
    public boolean inRange = true;

    /** Handshake: the key and filter code sent in stage 1, checked in stage 2. */
    public final byte key, filterCode;
    public boolean authenticated;

    public boolean on = true;
    /** QC mode/sub mode; HC mode byte (0xC8 plain light); P01B and Line2 effect. */
    public int mode, subMode, effect;
    public int bright = 100, speed = 50, sensitivity = 50;
    /** Colour (QC r g b w, curtain r g b); white level w (QC 0x20, HC 0x23); Line2 cw. */
    public int r = 255, g = 255, b = 255, w, cw;
    public boolean cwSwitch;
    public final byte[] order = {1, 2, 3};
    /** Open clock, close clock: number, enabled, week, hour, minute, second, action. */
    public final byte[][] clocks = {{0, 0, 0, 0, 0, 0, 1}, {1, 0, 0, 0, 0, 0, 0}};
    public byte[] time, countdown;
    /** HC: 20 segments of r, g, b, brightness. */
    public final byte[][] segments = new byte[20][4];
    public int pixelNum = 20, maxPixel = 300;
    public boolean ecoMode, lowVoltage;
    /** Curtain: mode levels, 20 x 20 canvas of r, g, b set by pixel frames. */
    public final byte[] modeLevels = new byte[4];
    public final int rows = 20, columns = 20;
    public final byte[] canvas = new byte[20 * 20 * 3];

    /** Wi-Fi (deviceType 14-18 and 29-33 only). */
    public String ssid = "", password = "", groupId = "", cloudName;
    public boolean wifiConnected, wifiBound, certified = true;
    public int platform, wifiRssi = -50, wifiJoinResult = 1;
    public byte[] ip = {(byte) 192, (byte) 168, 1, 88};

    public byte[] version = {1, 0, 0}, cert, firmware;
    /** Multi-packet transfers: every A2 packet as written, and whether the device acks them (A3). */
    public final List<byte[]> packets = java.util.Collections.synchronizedList(new ArrayList<>());
    public boolean acks = true;

    private final List<Frame> received = new ArrayList<>();
    private final Map<Integer, byte[]> lastPayload = new HashMap<>();
    private byte[] bleBuffer = new byte[0];
    private ByteArrayOutputStream multi = new ByteArrayOutputStream(), upload = new ByteArrayOutputStream();
    private int multiTag = -1, uploadSize;

    public SimDevice(Family family, String mac, String name, String pid, int deviceClass, int deviceType,
                     String scanUuid, String serviceUuid, String writeUuid, String notifyUuid) {
        this.family = family;
        this.mac = mac.toUpperCase();
        this.name = name;
        this.pid = pid;
        this.deviceClass = deviceClass;
        this.deviceType = deviceType;
        this.scanUuid = scanUuid;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
        key = (byte) this.mac.hashCode();
        filterCode = (byte) deviceType;
        byte[] m = macBytes(this.mac);
        m[3] ^= (byte) 0x80;
        wlanMac = hex(m).replace(' ', ':');
        cloudName = "LED" + wlanMac.replace(":", "");
        if (family == Family.HC) mode = 0xC8;
        for (int i = 0; i < 20; i++) segments[i] = new byte[]{(byte) 255, (byte) 255, (byte) 255, 100};
    }

    /** The family the app gives a catalogue entry (P01B by PID, Wi-Fi types 14/15, then class). */
    public static Family familyOf(String pid, int deviceClass, int deviceType) {
        if ("P01B".equalsIgnoreCase(pid)) return Family.P01B;
        if (deviceType == 14) return Family.P02B;
        if (deviceType == 15) return Family.LINE2;
        if (deviceClass == 37) return Family.CURTAIN;
        if (deviceClass == 2) return Family.HC;
        return Family.QC;
    }

    public boolean isWifi() {
        return (deviceType >= 14 && deviceType <= 18) || (deviceType >= 29 && deviceType <= 33);
    }

    public synchronized List<Frame> received() {
        return new ArrayList<>(received);
    }

    /** The last frame received with this command, or null. */
    public synchronized Frame last(int cmd) {
        for (int i = received.size() - 1; i >= 0; i--) if (received.get(i).cmd == cmd) return received.get(i);
        return null;
    }

    /** Payload of the last frame with this command, also of commands that keep no named state. */
    public synchronized byte[] lastPayload(int cmd) {
        return lastPayload.get(cmd);
    }

    public synchronized void clearReceived() {
        received.clear();
    }

    /** Link lost: the handshake must be done again and a partial frame is dropped. */
    public synchronized void disconnected() {
        authenticated = false;
        bleBuffer = new byte[0];
    }

    /** Bytes written over BLE (frames may span several writes); returns the replies in order. */
    public synchronized List<byte[]> receive(byte[] chunk) {
        bleBuffer = concat(bleBuffer, chunk);
        List<byte[]> out = new ArrayList<>();
        bleBuffer = feed(bleBuffer, false, out);
        return out;
    }

    /** Whole frames passed on by the websocket relay; returns the replies in order. */
    public synchronized List<byte[]> receiveRelay(byte[] frames) {
        List<byte[]> out = new ArrayList<>();
        feed(frames, true, out);
        return out;
    }

    /**
     * A firmware update through the cloud: reports 255, fetches the file at url over HTTP reporting
     * the share of its bytes arrived (0-100), keeps it if its md5 is the one given and reports 253,
     * else 254.
     */
    public void updateFirmware(String url, String md5, IntConsumer report) {
        report.accept(255);
        report.accept(0);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
            try (InputStream in = c.getInputStream()) {
                long size = c.getContentLengthLong();
                byte[] chunk = new byte[512];
                int shown = 0;
                for (int n; (n = in.read(chunk)) > 0; ) {
                    got.write(chunk, 0, n);
                    int p = size > 0 ? (int) Math.min(100, got.size() * 100 / size) : 0;
                    if (p != shown) report.accept(shown = p);
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            report.accept(254);
            return;
        }
        byte[] file = got.toByteArray();
        boolean ok = CloudServer.md5(file).equalsIgnoreCase(md5);
        if (ok) {
            synchronized (this) {
                firmware = file;
            }
        }
        report.accept(ok ? 253 : 254);
    }

    /** Advertising data: flags, scan service UUID, complete name, and the WLAN MAC for Wi-Fi types. */
    public byte[] advertisement() {
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        a.write(2);
        a.write(0x01);
        a.write(0x06);
        String u = scanUuid.replace("-", "");
        byte[] uuid = new byte[u.length() / 2];
        for (int i = 0; i < uuid.length; i++) uuid[uuid.length - 1 - i] = (byte) Integer.parseInt(u.substring(2 * i, 2 * i + 2), 16);
        a.write(uuid.length + 1);
        a.write(uuid.length == 2 ? 0x03 : uuid.length == 4 ? 0x05 : 0x07);
        a.write(uuid, 0, uuid.length);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        a.write(n.length + 1);
        a.write(0x09);
        a.write(n, 0, n.length);
        if (isWifi()) {
            byte[] wm = macBytes(wlanMac);
            a.write(9);
            a.write(0xFF);
            a.write(0xD0);
            a.write(0x07);
            a.write(wm, 0, 6);
        }
        return a.toByteArray();
    }

    private byte[] feed(byte[] buf, boolean relay, List<byte[]> out) {
        while (buf.length > 0) {
            int need = frameLength(buf);
            if (need < 0) {
                record(buf[0] & 0xFF, -1, buf, relay);
                return new byte[0];
            }
            if (need == 0 || buf.length < need) break;
            handle(Arrays.copyOf(buf, need), relay, out);
            buf = Arrays.copyOfRange(buf, need, buf.length);
        }
        return buf;
    }

    /** Size of the frame starting buf, 0 while too little is known, -1 for an unknown head. */
    private static int frameLength(byte[] f) {
        switch (f[0] & 0xFF) {
            case 0xA0: return f.length < 3 ? 0 : (f[2] & 0xFF) + 2;
            case 0xA2: return f.length < 5 ? 0 : (f[4] & 0xFF) + 7;
            case 0xA5: case 0xB1: return 6;
            case 0xA6: case 0xB2: return f.length < 2 ? 0 : (f[1] & 0xFF) + 2;
            case 0xA7: case 0xB3: return 10;
            default: return -1;
        }
    }

    private void handle(byte[] f, boolean relay, List<byte[]> out) {
        int head = f[0] & 0xFF;
        if (head == 0xA0) {
            if (f.length < 5 || !crcMatches(f, 0, f.length - 2)) return;
            byte[] data = Arrays.copyOfRange(f, 3, f.length - 2);
            record(head, f[1] & 0xFF, data, relay);
            command(f[1] & 0xFF, data, out);
        } else if (head == 0xA2) {
            int n = f[4] & 0xFF;
            if (!crcMatches(f, 5, 5 + n)) return;
            packets.add(f);
            if (!acks) return;
            if ((f[3] & 0xFF) == 1 || (f[1] & 0xFF) != multiTag) multi = new ByteArrayOutputStream();
            multiTag = f[1] & 0xFF;
            multi.write(f, 5, n);
            // A3 ack: tag, packet count, index; its CRC covers count and index.
            byte[] ack = {(byte) 0xA3, f[1], f[2], f[3], 0, 0};
            int crc = crc16(ack, 2, 4);
            ack[4] = (byte) crc;
            ack[5] = (byte) (crc >> 8);
            out.add(ack);
            if (f[3] == f[2] && multi.size() >= 3) {
                byte[] m = multi.toByteArray();
                int len = (m[1] & 0xFF) | (m[2] & 0xFF) << 8;
                byte[] data = Arrays.copyOfRange(m, 3, Math.min(m.length, 3 + len));
                record(head, m[0] & 0xFF, data, relay);
                command(m[0] & 0xFF, data, out);
            }
        } else {
            record(head, head, Arrays.copyOfRange(f, 1, f.length), relay);
            transfer(head, f, out);
        }
    }

    private void record(int head, int cmd, byte[] data, boolean relay) {
        received.add(new Frame(head, cmd, data, relay));
        if (cmd >= 0) lastPayload.put(cmd, data);
    }

    /** Certificate A5/A6/A7 and OTA B1/B2/B3: size, chunks, then the checks over what arrived. */
    private void transfer(int head, byte[] f, List<byte[]> out) {
        switch (head) {
            case 0xA5: case 0xB1:
                uploadSize = le32(f, head == 0xA5 ? 1 : 2);
                upload = new ByteArrayOutputStream();
                reply(out, head, 1);
                break;
            case 0xA6: case 0xB2:
                upload.write(f, 2, f.length - 2);
                reply(out, head, 1);
                break;
            case 0xA7: {
                byte[] data = upload.toByteArray();
                boolean ok = data.length == uploadSize && le32(f, 2) == sum(data);
                if (ok) {
                    cert = data;
                    certified = true;
                }
                reply(out, head, ok ? 1 : 0);
                break;
            }
            case 0xB3: {
                byte[] data = upload.toByteArray();
                CRC32 crc = new CRC32();
                crc.update(data);
                boolean ok = data.length == uploadSize && le32(f, 2) == (int) crc.getValue() && le32(f, 6) == sum(data);
                if (ok) firmware = data;
                reply(out, head, ok ? 1 : 0);
                break;
            }
        }
    }

    private void command(int cmd, byte[] d, List<byte[]> out) {
        int d0 = d.length > 0 ? d[0] & 0xFF : 0;
        if ((cmd == 0x00 || cmd == 0x01) && startsWith(d, CCHIP)) {
            if (cmd == 0x00) {
                reply(out, 0x00, concat(CCHIP, new byte[]{key, filterCode}));
            } else {
                authenticated = d.length >= 7 && d[5] == (byte) (key ^ 0x24) && d[6] == (byte) (filterCode ^ 'L');
                reply(out, 0x01, concat(CCHIP, new byte[]{(byte) (authenticated ? 0 : 1)}));
            }
            return;
        }
        switch (cmd) {
            case 0x41: reply(out, 0x41, version); return;
            case 0x31: time = d; return;
            case 0x34:
                if (d.length >= 7) {
                    int slot = d[0] == clocks[1][0] ? 1 : d[0] == clocks[0][0] ? 0 : d[6] == 1 ? 0 : 1;
                    clocks[slot] = Arrays.copyOf(d, 7);
                }
                return;
            case 0x35: reply(out, 0x35, concat(clocks[0], clocks[1])); return;
        }
        if (isWifi() && wifi(cmd, d, d0, out)) return;
        switch (family) {
            case QC: qc(cmd, d, d0, out); break;
            case HC: hc(cmd, d, d0, out); break;
            case CURTAIN: curtain(cmd, d, d0, out); break;
            case P01B: p01b(cmd, d, out); break;
            case P02B: p02b(cmd, d0, out); break;
            case LINE2: line2(cmd, d, d0, out); break;
        }
    }

    /** Wi-Fi set-up; the HC family uses its own command numbers (0x72...). */
    private boolean wifi(int cmd, byte[] d, int d0, List<byte[]> out) {
        boolean hc = family == Family.HC;
        int base = hc ? 0x70 : 0;
        if (cmd == 0x42) {
            platform = d0;
            reply(out, 0x42, 1);
        } else if (cmd == 0x47) {
            reply(out, 0x47, platform);
        } else if (cmd == base + 0x02) {
            ssid = new String(d, StandardCharsets.UTF_8);
            reply(out, cmd, d);
        } else if (cmd == base + 0x03) {
            password = d0 == 0 && d.length == 1 ? "" : new String(d, StandardCharsets.UTF_8);
            reply(out, cmd, 1);
        } else if (cmd == base + 0x07) {
            groupId = new String(d, StandardCharsets.UTF_8);
            reply(out, cmd, d);
        } else if (cmd == base + 0x08) {
            reply(out, cmd, d0);
        } else if (cmd == base + 0x04) {
            reply(out, cmd, d0);
            if (d0 == 1) {
                int result = ssid.isEmpty() ? 3 : wifiJoinResult;
                wifiConnected = result == 1;
                reply(out, base + 0x05, result);
                if (wifiConnected) {
                    wifiBound = true;
                    reply(out, base + 0x06, 2);
                }
            } else {
                wifiConnected = false;
            }
        } else if (cmd == base + 0x09) {
            if (d0 == 0x04) reply(out, cmd, concat(new byte[]{4}, cloudName.getBytes(StandardCharsets.US_ASCII)));
            else if (d0 == 0x06) reply(out, cmd, 6, wifiBound ? 1 : 0);
            else if (d0 == 0x07) reply(out, cmd, 7, certified ? 1 : 0);
        } else if (cmd == (hc ? 0x7F : 0x0F)) {
            reply(out, cmd, 1, wifiRssi);
        } else if (cmd == (hc ? 0x7E : 0x36) && (hc || (d.length == 1 && d0 == 1))) {
            reply(out, cmd, ip);
        } else {
            return false;
        }
        return true;
    }

    private void qc(int cmd, byte[] d, int d0, List<byte[]> out) {
        switch (cmd) {
            case 0x10:
                reply(out, 0x10, on ? 1 : 0, mode, subMode, bright, speed, sensitivity, r, g, b, w, order[0], order[1], order[2], 1);
                break;
            case 0x11: on = d0 == 1; reply(out, 0x11, 1); break;
            case 0x12:
                mode = d0;
                if (d.length > 1) subMode = d[1] & 0xFF;
                reply(out, 0x12, d);
                break;
            case 0x13: bright = d0; break;
            case 0x15:
                if (d.length >= 4) {
                    r = d0;
                    g = d[1] & 0xFF;
                    b = d[2] & 0xFF;
                    w = d[3] & 0xFF;
                }
                break;
            case 0x16: speed = d0; break;
            case 0x17: sensitivity = d0; break;
            case 0x20: if (d.length >= 4) w = d[3] & 0xFF; break;
            case 0x58: reply(out, 0x58, 1); break;
        }
    }

    private void hc(int cmd, byte[] d, int d0, List<byte[]> out) {
        switch (cmd) {
            case 0x10: {
                ByteArrayOutputStream p = new ByteArrayOutputStream();
                byte[] head = {(byte) (on ? 1 : 0), (byte) mode, (byte) bright, (byte) speed, (byte) sensitivity, 1, 0, 0,
                        (byte) bright, 0, order[0], order[1], order[2], (byte) pixelNum, (byte) (pixelNum >> 8), 100};
                p.write(head, 0, head.length);
                for (byte[] s : segments) p.write(s, 0, 4);
                reply(out, 0x10, p.toByteArray());
                break;
            }
            case 0x11: on = d0 == 1; reply(out, 0x11, d0); break;
            case 0x06: case 0x07: case 0x12: mode = d0; break;
            case 0x09:
                mode = d0;
                // effects 0x11-0x1F are fireworks: a shot rises, then bursts, each reported
                if (d0 >= 0x11 && d0 <= 0x1F) {
                    reply(out, 0x1B, 1);
                    reply(out, 0x1B, 2);
                }
                break;
            case 0x13:
                bright = d0;
                for (byte[] s : segments) s[3] = (byte) d0;
                break;
            case 0x03:
                // brightness, then the segment numbers it is for
                for (int i = 1; i < d.length; i++) if (d[i] >= 1 && d[i] <= 20) segments[d[i] - 1][3] = d[0];
                reply(out, 0x03, 1);
                break;
            case 0x04:
                for (int i = 3; i < d.length; i++) {
                    if (d[i] < 1 || d[i] > 20) continue;
                    byte[] s = segments[d[i] - 1];
                    s[0] = d[0];
                    s[1] = d[1];
                    s[2] = d[2];
                }
                reply(out, 0x04, 1);
                break;
            case 0x1D:
                for (int i = 0; i + 4 <= d.length && i < 80; i += 4) System.arraycopy(d, i, segments[i / 4], 0, 4);
                break;
            case 0x02: if (d.length >= 2) pixelNum = d0 | (d[1] & 0xFF) << 8; break;
            case 0x14: reply(out, 0x14, pixelNum, pixelNum >> 8); break;
            case 0x25: reply(out, 0x25, maxPixel, maxPixel >> 8); break;
            case 0x17: sensitivity = d0; break;
            case 0x22: System.arraycopy(d, 0, order, 0, Math.min(3, d.length)); reply(out, 0x22, d); break;
            case 0x23: w = d.length >= 2 ? d[1] & 0xFF : d0; break;
            case 0x36: countdown = d; break;
            case 0x61: case 0x62: {
                boolean v = cmd == 0x61 ? lowVoltage : ecoMode;
                if (d0 == 1 && d.length > 1) v = d[1] == 1;
                if (cmd == 0x61) lowVoltage = v;
                else ecoMode = v;
                reply(out, cmd, d0, v ? 1 : 0);
                break;
            }
        }
    }

    private void curtain(int cmd, byte[] d, int d0, List<byte[]> out) {
        switch (cmd) {
            case 0x10: {
                byte[] p = new byte[39];
                p[0] = (byte) (on ? 1 : 0);
                System.arraycopy(modeLevels, 0, p, 1, 4);
                p[5] = (byte) bright;
                p[6] = (byte) speed;
                p[7] = (byte) sensitivity;
                p[8] = (byte) effect;
                p[10] = (byte) rows;
                p[11] = (byte) columns;
                p[30] = (byte) r;
                p[31] = (byte) g;
                p[32] = (byte) b;
                System.arraycopy(order, 0, p, 36, 3);
                reply(out, 0x10, p);
                break;
            }
            case 0x11: on = d0 == 1; break;
            case 0x12:
                Arrays.fill(modeLevels, (byte) 0);
                System.arraycopy(d, 0, modeLevels, 0, Math.min(3, d.length));
                break;
            case 0x13: bright = d0; break;
            case 0x15:
                if (d.length >= 3) {
                    r = d0;
                    g = d[1] & 0xFF;
                    b = d[2] & 0xFF;
                }
                break;
            case 0x16: speed = d0; break;
            case 0x17: sensitivity = d0; break;
            case 0x18: effect = d0; break;
            case 0x04:
                if (d.length >= 5 && (d[3] & 0xFF) < columns && (d[4] & 0xFF) < rows) {
                    System.arraycopy(d, 0, canvas, ((d[4] & 0xFF) * columns + (d[3] & 0xFF)) * 3, 3);
                }
                break;
            case 0x1F: Arrays.fill(canvas, (byte) 0); break;
            case 0x22: System.arraycopy(d, 0, order, 0, Math.min(3, d.length)); break;
            case 0x36: countdown = d; break;
            case 0x1C: reply(out, 0x1C, 0); break;
            // picture, animation, text and splicing data: done
            case 0xA4: case 0x44: case 0x52: case 0x45: case 0x47: case 0x08: case 0x49: case 0x46: case 0x09:
            case 0x28: case 0x48: case 0x23: case 0x27: case 0x43:
                reply(out, cmd, 1);
                break;
        }
    }

    private void p01b(int cmd, byte[] d, List<byte[]> out) {
        switch (cmd) {
            case 0x70: reply(out, 0x70, 0, on ? 1 : 0, bright, speed); break;
            case 0x71:
                if (d.length >= 4) {
                    on = d[1] == 1;
                    bright = d[2] & 0xFF;
                    speed = d[3] & 0xFF;
                }
                break;
            case 0x73: reply(out, 0x73, effect); break;
            case 0x74: if (d.length > 0) effect = d[0] & 0xFF; break;
        }
    }

    private void p02b(int cmd, int d0, List<byte[]> out) {
        switch (cmd) {
            case 0x10: reply(out, 0x10, on ? 1 : 0, 0, 0, bright); break;
            case 0x11: on = d0 == 1; reply(out, 0x11, 1); break;
            case 0x13: bright = d0; break;
        }
    }

    private void line2(int cmd, byte[] d, int d0, List<byte[]> out) {
        switch (cmd) {
            case 0x10: reply(out, 0x10, on ? 1 : 0, 0, effect, bright, speed, 0, cw, cwSwitch ? 1 : 0); break;
            case 0x11: on = d0 == 1; reply(out, 0x11, 1); break;
            case 0x12: effect = d.length > 1 ? d[1] & 0xFF : d0; break;
            case 0x13: bright = d0; break;
            case 0x16: speed = d0; break;
            case 0x20: if (d.length >= 4) cw = d[3] & 0xFF; break;
            case 0x3F: cwSwitch = d0 == 1; break;
            case 0x36: countdown = d; break;
        }
    }

    private static void reply(List<byte[]> out, int cmd, int... payload) {
        byte[] p = new byte[payload.length];
        for (int i = 0; i < p.length; i++) p[i] = (byte) payload[i];
        reply(out, cmd, p);
    }

    /** A1 cmd len(payload + 3) payload CRC16 (low byte first). */
    private static void reply(List<byte[]> out, int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xA1;
        f[1] = (byte) cmd;
        f[2] = (byte) (payload.length + 3);
        System.arraycopy(payload, 0, f, 3, payload.length);
        int crc = crc16(f, 0, f.length - 2);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        out.add(f);
    }

    /** CRC-16/MODBUS over b[from, to), checked against the two bytes after it (low byte first). */
    private static boolean crcMatches(byte[] b, int from, int to) {
        int crc = crc16(b, from, to);
        return b[to] == (byte) crc && b[to + 1] == (byte) (crc >> 8);
    }

    static int crc16(byte[] b, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static int sum(byte[] data) {
        int s = 0;
        for (byte x : data) s += x & 0xFF;
        return s;
    }

    private static boolean startsWith(byte[] d, byte[] prefix) {
        return d.length >= prefix.length && Arrays.equals(Arrays.copyOf(d, prefix.length), prefix);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static byte[] macBytes(String mac) {
        String h = mac.replace(":", "");
        byte[] m = new byte[6];
        for (int i = 0; i < 6; i++) m[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return m;
    }

    public static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(s.length() == 0 ? "" : " ").append(String.format("%02X", x));
        return s.toString();
    }
}
