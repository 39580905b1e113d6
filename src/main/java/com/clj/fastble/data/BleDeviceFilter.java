/*
 * Describes one kind of BLE device, read by Gson from JSON: identity fields plus the UUIDs used
 * for scanning, the service, writing and notifications. Setters and toString keep the raw stored
 * strings. The UUID getters normalise them on each read: the scan UUID is only lower-cased, and
 * the service, write and notify values are lower-cased and then wrapped into the full 128-bit
 * Bluetooth Base UUID form.
 */
package com.clj.fastble.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class BleDeviceFilter implements Serializable{

    @SerializedName("deviceId")
    private long      deviceId;
    @SerializedName("deviceType")
    private int       deviceType;
    @SerializedName("deviceClass")
    private int       deviceClass;
    @SerializedName("deviceClassName")
    private String    deviceClassName;
    @SerializedName("deviceTypeName")
    private String    deviceTypeName;
    @SerializedName("deviceName")
    private String    deviceName;
    /**
     * The four UUID fields take JSON keys that differ from their field names: deviceScanning,
     * deviceUuid, deviceWrite and deviceNotice map to scanUUID, serviceUUID, writeUUID and
     * notifyUUID.
     */
    @SerializedName("deviceScanning")
    private String    scanUUID;
    @SerializedName("deviceUuid")
    private String    serviceUUID;
    @SerializedName("deviceWrite")
    private String    writeUUID;
    @SerializedName("deviceNotice")
    private String    notifyUUID;
    @SerializedName("deviceChip")
    private String    deviceChip;
	@SerializedName("deviceMoldPid")
	private String    deviceMoldPid;
	@SerializedName("deviceMoldNumber")
	private String    deviceMoldNumber;
    @SerializedName("productKey")
    private String    productKey;

    public String getDeviceChip() {
        return deviceChip;
    }

    public int getDeviceClass() {
        return deviceClass;
    }

    public String getDeviceClassName() {
        return deviceClassName;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMoldNumber() {
		return deviceMoldNumber;
    }

	public String getDeviceMoldPid() {
		return deviceMoldPid;
	}

	public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    /**
     * Builds "0000" + the lower-cased value + the Bluetooth Base UUID tail; a stored "FFE1" gives
     * "0000ffe1-0000-1000-8000-00805f9b34fb". Locale.ROOT makes the lower-casing the same under
     * any default locale, and the field must be set first, since toLowerCase on null throws
     * NullPointerException.
     */
    public String getNotifyUUID() {
        return "0000"+notifyUUID.toLowerCase(Locale.ROOT)+"-0000-1000-8000-00805f9b34fb";
    }

    public String getProductKey() {
        return productKey;
    }

    /**
     * Unlike the other UUID getters, this only lower-cases, adding no prefix or suffix, so the
     * value keeps whatever length it was stored with; a null field throws NullPointerException.
     */
    public String getScanUUID() {
        return scanUUID.toLowerCase(Locale.ROOT);
    }

    /**
     * Same expansion as getNotifyUUID; a stored "FFE0" becomes
     * "0000ffe0-0000-1000-8000-00805f9b34fb".
     */
    public String getServiceUUID() {
		return "0000"+serviceUUID.toLowerCase(Locale.ROOT)+"-0000-1000-8000-00805f9b34fb";
    }

    /**
     * Same expansion as getNotifyUUID; only a four-hex-digit value yields a well-formed
     * 36-character UUID.
     */
    public String getWriteUUID() {
		return "0000"+writeUUID.toLowerCase(Locale.ROOT)+"-0000-1000-8000-00805f9b34fb";
    }

    public void setDeviceChip(String deviceChip) {
        this.deviceChip = deviceChip;
    }

    public void setDeviceClass(int deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceClassName(String deviceClassName) {
        this.deviceClassName = deviceClassName;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMoldNumber(String deviceMoldNumber) {
		this.deviceMoldNumber = deviceMoldNumber;
    }

	public void setDeviceMoldPid(String deviceMoldPid) {
		this.deviceMoldPid = deviceMoldPid;
	}

	public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setScanUUID(String scanUUID) {
        this.scanUUID = scanUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setWriteUUID(String writeUUID) {
        this.writeUUID = writeUUID;
    }

    /**
     * Prints the raw stored UUIDs, not the expanded forms the getters return.
     */
    @Override
    public String toString()
    {
		return "BleDeviceFilter{" + "deviceId=" + deviceId + ", deviceType=" + deviceType + ", deviceTypeName='" + deviceTypeName + '\''
			+ ", deviceName='" + deviceName + '\'' + ", scanUUID='" + scanUUID + '\'' + ", serviceUUID='" + serviceUUID + '\'' + ", writeUUID='"
			+ writeUUID + '\'' + ", notifyUUID='" + notifyUUID + '\'' + ", deviceClass=" + deviceClass + ", deviceClassName='" + deviceClassName + '\''
			+ ", deviceChip='" + deviceChip + '\'' + ", deviceMoldPid='" + deviceMoldPid + '\'' + ", deviceMoldNumber='" + deviceMoldNumber + '\''
			+ ", productKey='" + productKey + '\'' + '}';
	}
}
