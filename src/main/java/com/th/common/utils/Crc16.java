package com.th.common.utils;

/**
 * CRC-16/MODBUS (reflected polynomial 0xA001, initial value 0xFFFF); the frames carry it low byte
 * first. The fixed frame A0 11 04 01 B1 21 in EditMorningNightActivity checks out with it.
 */
public class Crc16 {

    public static int computeCrc16Value(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
