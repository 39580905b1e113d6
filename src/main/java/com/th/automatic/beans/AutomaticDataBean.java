/*
 * Gson-mapped model of one automatic smart scene: an id, a name, a type, an enable flag and a list
 * of day values, plus a list of bodies that each pair time values with the device actions they
 * hold. Every field carries @SerializedName, so JSON keys must match the field names exactly. All
 * three nested levels are Serializable, so a parsed scene can be written whole through Java
 * serialization. DeviceAction overrides equals so that an entry can be compared with a raw device
 * id or a device name as well as with another object.
 */
package com.th.automatic.beans;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AutomaticDataBean implements Serializable {


    /**
     * Each body is one group of times and devices. Gson leaves a field at its default when its key
     * is missing, so this list is null for JSON without "smartScenesBody".
     */
    @SerializedName("smartScenesBody")
    private List<SmartScenesBody> smartScenesBody;
    /**
     * Day values stay as plain integers and are not checked or ranged here; the list is null when
     * the key is absent.
     */
    @SerializedName("smartScenesDay")
    private List<Integer> smartScenesDay;
    /**
     * Kept as an int rather than a boolean, so it holds whatever number the JSON sends, and 0 when
     * the key is missing.
     */
    @SerializedName("smartScenesEnable")
    private int smartScenesEnable;
    /**
     * A long, so ids beyond the int range still parse; the value is 0 when the key is absent.
     */
    @SerializedName("smartScenesId")
    private long smartScenesId;
    @SerializedName("smartScenesName")
    private String smartScenesName;
    @SerializedName("smartScenesType")
    private int smartScenesType;

    /**
     * The devices list and the time list are parsed independently; nothing in this class links
     * them by index or checks their lengths.
     */
    public static class SmartScenesBody implements Serializable {

        @SerializedName("devices")
        private List<DeviceAction> devices;
        @SerializedName("time")
        private List<Integer> time;

        /**
         * A single device entry inside a body. actions is kept as the raw string value from the
         * JSON and is not parsed here.
         */
        public static class DeviceAction implements Serializable {
            @SerializedName("actions")
            private String actions;
            @SerializedName("change")
            private int change;
            @SerializedName("deviceId")
            private long deviceId;
            @SerializedName("deviceName")
            private String deviceName;
            @SerializedName("localId")
            private long localId;
            @SerializedName("sync")
            private long sync;


            /**
             * Matching depends on the argument's runtime type. A Long is compared with deviceId,
             * so equals(42L) is true when deviceId is 42. A String is compared with deviceName.
             * Null gives false, and any other object falls back to identity.
             */
            @Override
            public boolean equals(Object obj) {
                if (null == obj) {
                    return false;
                }

                if (obj instanceof Long) {
                    // The cast unboxes the Long, so the comparison is by numeric value, not by
                    // boxed reference.
                    return (long) obj == getDeviceId();
                }

                if (obj instanceof String) {
                    // TextUtils.equals returns false rather than throwing when deviceName is null
                    // and the argument is not.
                    return TextUtils.equals(obj.toString(), getDeviceName());
                }
                // Object.equals, so another DeviceAction matches only if it is the very same
                // instance.
                return super.equals(obj);
            }

            public String getActions() {
                return actions;
            }

            public int getChange() {
                return change;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public long getLocalId() {
                return localId;
            }

            public long getSync() {
                return sync;
            }

            public void setActions(String actions) {
                this.actions = actions;
            }

            public void setChange(int change) {
                this.change = change;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setLocalId(long localId) {
                this.localId = localId;
            }

            public void setSync(long sync) {
                this.sync = sync;
            }


        }

        public List<DeviceAction> getDevices() {
            return devices;
        }

        public List<Integer> getTime() {
            return time;
        }

        public void setDevices(List<DeviceAction> devices) {
            this.devices = devices;
        }

        public void setTime(List<Integer> time) {
            this.time = time;
        }
    }

    public List<SmartScenesBody> getSmartScenesBody() {
        return smartScenesBody;
    }

    public List<Integer> getSmartScenesDay() {
        return smartScenesDay;
    }

    public int getSmartScenesEnable() {
        return smartScenesEnable;
    }

    public long getSmartScenesId() {
        return smartScenesId;
    }

    public String getSmartScenesName() {
        return smartScenesName;
    }

    public int getSmartScenesType() {
        return smartScenesType;
    }

    public void setSmartScenesBody(List<SmartScenesBody> smartScenesBody) {
        this.smartScenesBody = smartScenesBody;
    }

    public void setSmartScenesDay(List<Integer> smartScenesDay) {
        this.smartScenesDay = smartScenesDay;
    }

    public void setSmartScenesEnable(int smartScenesEnable) {
        this.smartScenesEnable = smartScenesEnable;
    }

    public void setSmartScenesId(long smartScenesId) {
        this.smartScenesId = smartScenesId;
    }

    public void setSmartScenesName(String smartScenesName) {
        this.smartScenesName = smartScenesName;
    }

    public void setSmartScenesType(int smartScenesType) {
        this.smartScenesType = smartScenesType;
    }
}
