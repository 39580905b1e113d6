/*
 * Gson model for the device part of a socket frame: a device name, a MAC and a nested desired
 * state with a numeric type, a data string, a log id and a time string. WifiSocketClient compares
 * deviceName with the bound device's cloud name, reads type and data to choose OTA, online or
 * listener handling, and fills mac from the bound device before forwarding.
 */
package app.websocket;

import com.google.gson.annotations.SerializedName;

public class DeviceMessage {


    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("mac")
    public String mac;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DesiredState getDesired() {
        return desired;
    }

    public void setDesired(DesiredState desired) {
        this.desired = desired;
    }

    @SerializedName("desired")
    public DesiredState desired;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Read from the "desired" object. If the key is absent, type keeps the int default 0 and the
     * string fields stay null.
     */
    public static class DesiredState {
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getLogId() {
            return logId;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @SerializedName("type")
        public int type;
        @SerializedName("data")
        public String data;
        @SerializedName("logId")
        public String logId;
        @SerializedName("time")
        public String time;
    }
}
