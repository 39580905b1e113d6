/*
 * Serializable holder for one device record, with each field bound to a JSON key through Gson's
 * @SerializedName. Every field has a getter and setter, and there is no other logic. Numeric
 * fields are primitives, so a missing key leaves them at 0, while string fields stay null. Ids are
 * long, and the remaining numeric fields are int.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a field changes that value and makes previously serialized instances fail to
 * deserialize.
 */
public class CloudDeviceBean implements Serializable {

    /**
     * deviceAlexa and deviceGoogle are int values taken as given, and nothing here limits them to
     * a range.
     */
    @SerializedName("deviceAlexa")
    private int deviceAlexa;
    @SerializedName("deviceAuthCode")
    private String deviceAuthCode;
    @SerializedName("deviceClass")
    private String deviceClass;
    @SerializedName("deviceGoogle")
    private int deviceGoogle;
    /**
     * deviceGroupGroup and deviceGroupId are separate long fields, and nothing in this class
     * relates one to the other.
     */
    @SerializedName("deviceGroupGroup")
    private long deviceGroupGroup;
    @SerializedName("deviceGroupId")
    private long deviceGroupId;
    @SerializedName("deviceGroupName")
    private String deviceGroupName;
    /**
     * A long, so ids beyond the int range are kept whole. An absent key leaves 0, which therefore
     * also stands for missing.
     */
    @SerializedName("deviceId")
    private long deviceId;
    /**
     * deviceMac and deviceWlanMac are stored exactly as the strings received, with no format check
     * or normalisation.
     */
    @SerializedName("deviceMac")
    private String deviceMac;
    @SerializedName("deviceMoldPid")
    private String deviceMoldPid;
    @SerializedName("deviceName")
    private String deviceName;
    /**
     * The JSON key deviceAndroidName maps to the field deviceRealName, so the accessor names
     * differ from the key. Renaming the field keeps the mapping, but changing the annotation value
     * breaks it.
     */
    @SerializedName("deviceAndroidName")
    private String deviceRealName;
    @SerializedName("deviceShare")
    private int deviceShare;
    /**
     * deviceState and the other int fields (share, subclass, switch status, type) read 0 when
     * their key is absent, so 0 means both a real 0 and missing.
     */
    @SerializedName("deviceState")
    private int deviceState;
    @SerializedName("deviceSubclass")
    private int deviceSubclass;
    @SerializedName("deviceSwitchStatus")
    private int deviceSwitchStatus;
    @SerializedName("deviceType")
    private int deviceType;
    @SerializedName("deviceWlanMac")
    private String deviceWlanMac;

    public int getDeviceAlexa() {
        return deviceAlexa;
    }

    public String getDeviceAuthCode() {
        return deviceAuthCode;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public int getDeviceGoogle() {
        return deviceGoogle;
    }

    public long getDeviceGroupGroup() {
        return deviceGroupGroup;
    }

    public long getDeviceGroupId() {
        return deviceGroupId;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceMoldPid() {
        return deviceMoldPid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceRealName() {
        return deviceRealName;
    }

    public int getDeviceShare() {
        return deviceShare;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public int getDeviceSubclass() {
        return deviceSubclass;
    }

    public int getDeviceSwitchStatus() {
        return deviceSwitchStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceWlanMac() {
        return deviceWlanMac;
    }

    public void setDeviceAlexa(int deviceAlexa) {
        this.deviceAlexa = deviceAlexa;
    }

    public void setDeviceAuthCode(String deviceAuthCode) {
        this.deviceAuthCode = deviceAuthCode;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceGoogle(int deviceGoogle) {
        this.deviceGoogle = deviceGoogle;
    }

    public void setDeviceGroupGroup(long deviceGroupGroup) {
        this.deviceGroupGroup = deviceGroupGroup;
    }

    public void setDeviceGroupId(long deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceMoldPid(String deviceMoldPid) {
        this.deviceMoldPid = deviceMoldPid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceRealName(String deviceRealName) {
        this.deviceRealName = deviceRealName;
    }

    public void setDeviceShare(int deviceShare) {
        this.deviceShare = deviceShare;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public void setDeviceSubclass(int deviceSubclass) {
        this.deviceSubclass = deviceSubclass;
    }

    public void setDeviceSwitchStatus(int deviceSwitchStatus) {
        this.deviceSwitchStatus = deviceSwitchStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceWlanMac(String deviceWlanMac) {
        this.deviceWlanMac = deviceWlanMac;
    }
}
