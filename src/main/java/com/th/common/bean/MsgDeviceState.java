/*
 * Plain holder for a named device's state: two int codes, one for onOff and one for onlineOffline,
 * each read and written through its own getter and setter.
 */
package com.th.common.bean;

public class MsgDeviceState {

    private String deviceName;
    private int onOff;
    private int onlineOffline;
    public String getDeviceName() {
        return deviceName;
    }

    public int getOnOff() {
        return onOff;
    }

    public int getOnlineOffline() {
        return onlineOffline;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setOnlineOffline(int onlineOffline) {
        this.onlineOffline = onlineOffline;
    }
}
