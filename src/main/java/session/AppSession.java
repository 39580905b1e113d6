/*
 * Holds the in-memory state of an HC light in one shared instance and updates it from the device's
 * reply frames. parseData receives each decoded frame and switches on the command byte.
 * State-bearing replies are decoded into the nested State, Settings, Attribute and DeviceInfo
 * holders and into the segment list. Wi-Fi, group, binding and firmware replies are handed to
 * BlueDeviceManager. Changes are announced as a typed BlueMessage on the default EventBus, and the
 * holders are never replaced, so references taken from the getters stay live.
 */
package session;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.protocol.IProtocol;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.Clock;
import com.th.common.protocol.hc.model.HCClock;
import com.th.common.protocol.hc.model.HCCommand;
import com.th.common.utils.BlueDeviceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * HC light (deviceClass 2): the state the HC screens read and the parser of the device's reply
 * frames, one shared instance. Reply 0x10 (property) payload, one byte each unless noted:
 * 0 on/off, 1 mode, 2 brightness, 3 speed (unused), 4 sensitivity, 5 mic supported, 6 gradient supported,
 * 7 gradient on, 8 segment brightness, 9 LED type, 10-12 RGB order, 13-14 pixel count (low byte
 * first), 15 DIY brightness, then optionally 20 segments of r, g, b, brightness.
 */
public class AppSession implements IProtocol {
    /** Mode byte of plain colour light, the one HCCommandUtil.switchToLight sets. */
    public static final byte MODE_LIGHT = (byte) 0xC8;
    /**
     * Segment count, which is also the default pixel number and paragraph until the device reports
     * its own.
     */
    public static final int SEGMENTS = 20;

    private static final AppSession INSTANCE = new AppSession();

    private final State state = new State();
    private final Settings settings = new Settings();
    public final DeviceConfig deviceConfig = new DeviceConfig();
    private final Attribute attribute = new Attribute();
    private final DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Refilled only by a property reply that carries all 20 segments; otherwise it keeps its
     * earlier contents. It starts empty.
     */
    private final List<SegmentLightState> listLightBean = new ArrayList<>();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppSession instance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public Settings getSettings() {
        return settings;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public List<SegmentLightState> getListLightBean() {
        return listLightBean;
    }

    @Override
    public void parseData(BleDevice device, byte head, byte cmd, byte[] data, BleDeviceFilter filter) {
        BlueDeviceManager manager = BlueDeviceManager.getInstance();
        // Replies whose payload is too short are ignored case by case, which leaves state
        // unchanged and posts nothing.
        switch (cmd) {
            case HCCommand.SHAKE_ATTRIBUTE: readProperty(data); break;
            case HCCommand.LIGHT_ON_OFF:
                if (data.length > 0) {
                    // Only the first byte counts: 1 means on, and any other value means off.
                    state.lightOn = data[0] == 1;
                    post("lighttype", null);
                }
                break;
            case HCCommand.READ_PIXEL_NUM:
                if (data.length > 1) {
                    // Two bytes, low byte first. For example, 0x2C, 0x01 gives 44 + 256 = 300
                    // pixels, which also becomes the paragraph count.
                    deviceInfo.pixelNum = u16(data, 0);
                    settings.paragraph = deviceInfo.pixelNum;
                    post("READ_PIXEL", deviceInfo.pixelNum);
                }
                break;
            // The maximum is only posted, never stored.
            case HCCommand.READ_MAX_PIXEL: if (data.length > 1) post("READ_MAX_PIXEL", u16(data, 0)); break;
            case HCCommand.SHAKEGET_TIMING: readClock(data); break;
            case HCCommand.RGB_ORDER: post("MSG_SET_RGB_ORDER", null); break;
            // The flag is the payload's last byte, so a one-byte reply and a longer one are read
            // the same way.
            case HCCommand.SET_LOW_VOLTAGE: if (data.length > 0) post("MSG_LOW_VOLTAGE", data[data.length - 1] == 1); break;
            case HCCommand.SET_ECO_MODE: if (data.length > 0) post("MSG_ECO_MODE", data[data.length - 1] == 1); break;
            case HCCommand.SHAKE_LIGHT_COLOR: post("MSG_SET_COLOR", null); break;
            case HCCommand.SHAKE_RELATIVE: post("MSG_SET_SEGMENT_BRIGHTNESS", null); break;
            case BlueDeviceManager.CHAR_A: manager.onFirmwareVersion(device, data); break;
            case HCCommand.SET_WIFI_NAME: manager.onWifiNameReply(data); break;
            case HCCommand.SET_WIFI_PWD: manager.onWifiPwdReply(data); break;
            case HCCommand.SET_WIFI_ACTION: manager.onWifiConnectReply(data); break;
            case HCCommand.READ_WIFI_STATE: manager.onWifiConnectState(device, data); break;
            case HCCommand.GET_MQTT_STATE: manager.onWifiStateReply(device, data); break;
            case HCCommand.SET_GROUP_ID: manager.onGroupIdReply(data); break;
            case HCCommand.CHANGE_BIND: manager.onChangeBindReply(data); break;
            case HCCommand.READ_WIFI_DEVICE_CONFIG: manager.onCloudNameReply(device, data); break;
            case 0x42: manager.onPlatformSet(device, data); break;
            case 0x47: manager.onPlatformRead(device, data); break;
            case HCCommand.READ_IP:
                if (data.length == 4) {
                    // Each byte is masked to unsigned, so 0xC0 prints as 192 rather than -64. Any
                    // other payload length posts nothing.
                    post("MSG_WIFI_IP", (data[0] & 0xFF) + "." + (data[1] & 0xFF) + "." + (data[2] & 0xFF) + "." + (data[3] & 0xFF));
                }
                break;
            // Posts the second byte as a signed Byte without masking; the first byte is not read.
            case HCCommand.READ_RSSI: if (data.length > 1) post("MSG_WIFI_RSSI", data[1]); break;
            // a running fireworks mode's rise (1) or boom (2), for the mode lists' sounds
            case HCCommand.FIREWORKS_ACTION: if (data.length > 0) post("EVENT_HC_YH_ACTION", data); break;
            default: break;
        }
    }

    private void readProperty(byte[] data) {
        // Fewer than 16 bytes, which are the fixed fields through DIY brightness, leaves every
        // field untouched and posts no event.
        if (data.length < 16) return;
        state.lightOn = data[0] == 1;
        // Masked so that a type byte above 127 stays positive.
        state.lightType = data[9] & 0xFF;
        deviceInfo.mode = data[1];
        deviceInfo.brightness = data[2];
        deviceInfo.sensitivity = data[4];
        deviceInfo.micSupported = data[5] == 1;
        deviceInfo.gradientSupported = data[6] == 1;
        deviceInfo.gradientFlag = data[7];
        deviceInfo.segmentBrightness = data[8];
        attribute.byteOrderR = data[10];
        attribute.byteOrderG = data[11];
        attribute.byteOrderB = data[12];
        // Only turns true here, and nothing in this class sets it back to false.
        settings.rgbSetEnabled = true;
        deviceInfo.pixelNum = u16(data, 13);
        settings.paragraph = deviceInfo.pixelNum;
        deviceInfo.diyBrightness = data[15];
        // The segments need 16 + 20 × 4 = 96 bytes; a shorter reply keeps the previous list
        // instead of clearing it.
        if (data.length >= 16 + SEGMENTS * 4) {
            listLightBean.clear();
            for (int i = 0; i < SEGMENTS; i++) {
                // Segment i starts at byte 16 + 4i; for example, segment 2 starts at byte 24.
                int k = 16 + i * 4;
                SegmentLightState s = new SegmentLightState();
                s.red = data[k];
                s.green = data[k + 1];
                s.blue = data[k + 2];
                s.brightness = data[k + 3];
                listLightBean.add(s);
            }
        }
        // Both events are posted whether or not the segment list was refreshed.
        post("lighttype", null);
        post("lightcolor", null);
    }

    /** 7-byte records (number, enabled, week, hour, minute, second, action): open clock, then close clock. */
    private void readClock(byte[] data) {
        HCClock clocks = new HCClock();
        // Only whole 7-byte records are read and trailing bytes are dropped. An empty payload
        // still posts an HCClock on which this loop set no clock.
        for (int i = 0; i + 7 <= data.length; i += 7) {
            Clock clock = new Clock();
            clock.setNumber(data[i]);
            clock.setEnable(data[i + 1] == 1);
            clock.setWeek(data[i + 2]);
            clock.setHour(data[i + 3]);
            clock.setMinute(data[i + 4]);
            clock.setSecond(data[i + 5]);
            // Byte 6 of each record is never read. The action comes from the record's position
            // instead: 1 for the first record, 0 for the rest.
            clock.setCountDownAction(i == 0 ? (byte) 1 : (byte) 0);
            // Every record after the first overwrites the close clock, so with three records the
            // third one wins.
            if (i == 0) clocks.setOpenClock(clock);
            else clocks.setCloseClock(clock);
        }
        post("readAlarm", clocks);
    }

    private static int u16(byte[] data, int at) {
        // Unsigned little-endian value: {0x10, 0x00} gives 16 and {0xFF, 0xFF} gives 65535. The
        // caller must ensure at + 1 is in range.
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    private static void post(String type, Object value) {
        // Each event is a new BlueMessage on the default bus, and subscribers tell events apart by
        // the type string.
        EventBus.getDefault().post(new BlueMessage(type, value));
    }

    /**
     * lightType has no setter, so only a property reply changes it.
     */
    public class State {
        private boolean lightOn;
        private int lightType;

        public boolean isLightOn() {
            return lightOn;
        }

        public void setLightOn(boolean lightOn) {
            this.lightOn = lightOn;
        }

        public int getLightType() {
            return lightType;
        }
    }

    public static class Settings {
        /**
         * Starts at 20 and then follows the pixel count each time the device reports one.
         */
        private int paragraph = SEGMENTS;
        private boolean rgbSetEnabled;

        public int getParagraph() {
            return paragraph;
        }

        public void setParagraph(int paragraph) {
            this.paragraph = paragraph;
        }

        public boolean isRgbSetEnabled() {
            return rgbSetEnabled;
        }
    }

    public static class DeviceConfig {
        public int getMinPixelNum() {
            // Fixed at 1, whatever the device replies.
            return 1;
        }
    }

    public static class Attribute {
        /**
         * The defaults 1, 2, 3 hold until a property reply arrives.
         */
        private byte byteOrderR = 1, byteOrderG = 2, byteOrderB = 3;

        public byte getByteOrderR() {
            return byteOrderR;
        }

        public void setByteOrderR(byte value) {
            byteOrderR = value;
        }

        public byte getByteOrderG() {
            return byteOrderG;
        }

        public void setByteOrderG(byte value) {
            byteOrderG = value;
        }

        public byte getByteOrderB() {
            return byteOrderB;
        }

        public void setByteOrderB(byte value) {
            byteOrderB = value;
        }
    }

    /**
     * An inner class, so its methods reach this session's state and segment list.
     */
    public class DeviceInfo {
        /**
         * These defaults stay in force until a property reply overwrites them, and the mode starts
         * as plain colour light.
         */
        private byte mode = MODE_LIGHT, brightness = 100, segmentBrightness = 100, sensitivity = 50;
        private byte gradientFlag, diyBrightness = 100;
        private boolean micSupported, gradientSupported;
        private int pixelNum = SEGMENTS;

        /** Remembers the mode byte of a mode frame the app sends. */
        public void updateState(byte mode) {
            this.mode = mode;
        }

        public void updateLightState(byte on) {
            // Any value other than 1 turns the light off in the shared state.
            state.lightOn = on == 1;
        }

        public boolean isLightMode() {
            return mode == MODE_LIGHT;
        }

        public byte getBrightness() {
            return brightness;
        }

        /** Overall brightness, which every segment takes too. */
        public void setAllBrightness(byte value) {
            brightness = value;
            segmentBrightness = value;
            // Only segments already in the list are changed, so an empty list stays empty.
            for (SegmentLightState s : listLightBean) s.brightness = value;
        }

        public byte getSegmentBrightness() {
            return segmentBrightness;
        }

        /** Brightness of the selected segments. */
        public void setBrightness(byte value) {
            // Unlike setAllBrightness, this leaves the overall brightness and the segment list
            // alone.
            segmentBrightness = value;
        }

        public byte getSensitivity() {
            return sensitivity;
        }

        public boolean isMicSupported() {
            return micSupported;
        }

        public boolean hasGradient() {
            return gradientSupported;
        }

        public byte getGradientFlag() {
            return gradientFlag;
        }

        /** Brightness the DIY effects play at. */
        public byte getAddress() {
            return diyBrightness;
        }

        public int getPixelNum() {
            return pixelNum;
        }
    }

    /** Colour and brightness of one of the 20 strip segments. */
    public static class SegmentLightState {
        /**
         * Java bytes are signed, so a stored 255 reads back as -1; callers mask with 0xFF to get
         * 0..255.
         */
        private byte red, green, blue, brightness;

        public byte getRed() {
            return red;
        }

        public void setRed(byte red) {
            this.red = red;
        }

        public byte getGreen() {
            return green;
        }

        public void setGreen(byte green) {
            this.green = green;
        }

        public byte getBlue() {
            return blue;
        }

        public void setBlue(byte blue) {
            this.blue = blue;
        }

        public byte getBrightness() {
            return brightness;
        }

        public void setBrightness(byte brightness) {
            this.brightness = brightness;
        }
    }
}
