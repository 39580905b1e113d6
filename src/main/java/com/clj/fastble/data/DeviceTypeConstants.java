/*
 * Integer codes for device types and device groups, plus three checks that classify a code. Device
 * codes run from 1 to 0x21 (33): first QC, HC and PIR, then blocks of five for QC line, bulb and
 * Wi-Fi and HC line, bulb and Wi-Fi. A few decimal codes follow, from 34 to 43. Group codes run
 * from 1001 to 1004, so the two ranges never overlap.
 */
package com.clj.fastble.data;

public class DeviceTypeConstants {

	public static final int DEVICE_PIR_TYPE_35 = 35;
	public static final int DEVICE_CURTAINS_TYPE_38 = 38;
	//插座
	public static final int DEVICE_TYPE_SOCKET = 39;
	public static final int DEVICE_HC_TYPE_NI_HONG = 34;
	public static final int DEVICE_TYPE_HUMITURE = 43;

	public static final int DEVICE_TYPE_QC = 0x01;
	public static final int DEVICE_TYPE_HC = 0x02;
	public static final int DEVICE_TYPE_PIR = 0x03;

	public static final int DEVICE_QC_TYPE_LINE_1 = 0x04;
	public static final int DEVICE_QC_TYPE_LINE_2 = 0x05;
	public static final int DEVICE_QC_TYPE_LINE_3 = 0x06;
	public static final int DEVICE_QC_TYPE_LINE_4 = 0x07;
	public static final int DEVICE_QC_TYPE_LINE_5 = 0x08;

	public static final int DEVICE_QC_TYPE_BULB_1 = 0x09;
	public static final int DEVICE_QC_TYPE_BULB_2 = 0x0A;
	public static final int DEVICE_QC_TYPE_BULB_3 = 0x0B;
	public static final int DEVICE_QC_TYPE_BULB_4 = 0x0C;
	public static final int DEVICE_QC_TYPE_BULB_5 = 0x0D;

	public static final int DEVICE_QC_TYPE_WIFI_1 = 0x0E;
	public static final int DEVICE_QC_TYPE_WIFI_2 = 0x0F;
	public static final int DEVICE_QC_TYPE_WIFI_3 = 0x10;
	public static final int DEVICE_QC_TYPE_WIFI_4 = 0x11;
	public static final int DEVICE_QC_TYPE_WIFI_5 = 0x12;

	public static final int DEVICE_HC_TYPE_LINE_1 = 0x13;
	public static final int DEVICE_HC_TYPE_LINE_2 = 0x14;
	public static final int DEVICE_HC_TYPE_LINE_3 = 0x15;
	public static final int DEVICE_HC_TYPE_LINE_4 = 0x16;
	public static final int DEVICE_HC_TYPE_LINE_5 = 0x17;

	public static final int DEVICE_HC_TYPE_BULB_1 = 0x18;
	public static final int DEVICE_HC_TYPE_BULB_2 = 0x19;
	public static final int DEVICE_HC_TYPE_BULB_3 = 0x1A;
	public static final int DEVICE_HC_TYPE_BULB_4 = 0x1B;
	public static final int DEVICE_HC_TYPE_BULB_5 = 0x1C;

	public static final int DEVICE_HC_TYPE_WIFI_1 = 0x1D;
	public static final int DEVICE_HC_TYPE_WIFI_2 = 0x1E;
	public static final int DEVICE_HC_TYPE_WIFI_3 = 0x1F;
	public static final int DEVICE_HC_TYPE_WIFI_4 = 0x20;
	public static final int DEVICE_HC_TYPE_WIFI_5 = 0x21;

	/**
	 * 同Wi-Fi分组
	 */
	public static final  int GROUP_TYPE_COMMON_WIFI = 1001;


	/**
	 * 同蓝牙分组
	 */
	public static final int GROUP_TYPE_COMMON_BT = 1002;


	/**
	 * 相同型号分组
	 */
	public static final int GROUP_TYPE_SAME_MODEL = 1003;

	/**
	 * 窗帘分组
	 */
	public static final int GROUP_TYPE_CURTAIN_MODEL = 1004;

	/**
	 * Besides group code 1002, the raw device codes DEVICE_TYPE_QC (1) and DEVICE_TYPE_HC (2) also
	 * count; for example 2 gives true and 1001 gives false.
	 */
	public static boolean isBTCommonGroup(int gType){
		return gType == GROUP_TYPE_COMMON_BT || gType == DEVICE_TYPE_QC || gType == DEVICE_TYPE_HC;
	}

	/**
	 * True only for 1001; unlike isBTCommonGroup, no device code is accepted.
	 */
	public static boolean isWiFiCommonGroup(int gType){
		return gType == GROUP_TYPE_COMMON_WIFI;
	}

	/**
	 * Compares against 35 only, so DEVICE_TYPE_PIR (3) returns false.
	 */
	public static boolean isPIRDevice(int deviceType){
		return deviceType == DeviceTypeConstants.DEVICE_PIR_TYPE_35;
	}
}
