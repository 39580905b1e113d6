package com.th.ota.utils

object BleUtils {

    /**
     * Big-endian: 0x01020304 gives [01, 02, 03, 04].
     */
    fun getintToByte(value: Int): ByteArray =
        byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    /**
     * Appends one byte (the model speed) to a command.
     */
    fun insert(bytes: ByteArray, value: Byte): ByteArray = bytes + value
}
