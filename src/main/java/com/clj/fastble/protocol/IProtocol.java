/*
 * Single-method contract taking a device, a command id byte, a category byte, a payload and the
 * device's filter for parsing.
 */
package com.clj.fastble.protocol;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;

public interface IProtocol {
	void parseData(BleDevice bleDevice, byte commandId, byte category, byte[] dataBytes, BleDeviceFilter mBleDeviceFilter);
}
