// Stands for FastBle's BleDevice (the project's fork): a scanned or remembered device with the
// filter, protocol and WLAN MAC the app gives it, and type checks on the codes of DeviceTypeConstants.
package com.clj.fastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import com.clj.fastble.protocol.IProtocol;

import static com.clj.fastble.data.DeviceTypeConstants.*;

@SuppressLint("MissingPermission")
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private BleDeviceFilter filter;
    private IProtocol protocol;
    private String wlanMac;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** Name followed by MAC. */
    public String getKey() {
        return getName() + getMac();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public BleDeviceFilter getFilter() {
        return filter;
    }

    public void setFilter(BleDeviceFilter filter) {
        this.filter = filter;
    }

    public IProtocol getProtocol() {
        return protocol;
    }

    public void setProtocol(IProtocol protocol) {
        this.protocol = protocol;
    }

    public String getWlanMac() {
        return wlanMac;
    }

    public void setWlanMac(String wlanMac) {
        this.wlanMac = wlanMac;
    }

    /** The Wi-Fi types of DeviceTypeConstants: QC 0x0E-0x12 and HC 0x1D-0x21. */
    public boolean isWifiDevice() {
        if (filter == null) return false;
        int type = filter.getDeviceType();
        return (type >= DEVICE_QC_TYPE_WIFI_1 && type <= DEVICE_QC_TYPE_WIFI_5)
                || (type >= DEVICE_HC_TYPE_WIFI_1 && type <= DEVICE_HC_TYPE_WIFI_5);
    }

    public static boolean isQCDevice(int deviceClass) {
        return deviceClass == DEVICE_TYPE_QC;
    }

    public static boolean isHCDevice(int deviceClass) {
        return deviceClass == DEVICE_TYPE_HC;
    }

    public static boolean isCurtainDevice(int deviceType) {
        return deviceType == DEVICE_CURTAINS_TYPE_38;
    }

    /**
     * QC types come in rows of five (line 0x04-0x08, bulb 0x09-0x0D, Wi-Fi 0x0E-0x12); the suffix
     * 1-5 of a constant is taken as its number of channel lines, 0 for a non-QC type.
     */
    private static int qcLines(int deviceType) {
        return deviceType >= DEVICE_QC_TYPE_LINE_1 && deviceType <= DEVICE_QC_TYPE_WIFI_5
                ? (deviceType - DEVICE_QC_TYPE_LINE_1) % 5 + 1 : 0;
    }

    /** Two lines (cold and warm white) or five (RGB plus cold and warm white). */
    public static boolean isQCDeviceHasCW(int deviceType) {
        int lines = qcLines(deviceType);
        return lines == 2 || lines == 5;
    }

    public static boolean isQC4Line(int deviceType) {
        return qcLines(deviceType) == 4;
    }

    public static boolean isQCWiFiOneLine(BleDeviceFilter filter) {
        return filter != null && filter.getDeviceType() == DEVICE_QC_TYPE_WIFI_1;
    }

    public static boolean isQCWiFiLine2(BleDeviceFilter filter) {
        return filter != null && filter.getDeviceType() == DEVICE_QC_TYPE_WIFI_2;
    }
}
