/*
 * Encodes an Int as four bytes, lowest byte first, so 0x01020304 becomes 04 03 02 01.
 */
package com.th.ota.utils

object OTAHexUtil {

    fun lengthToArray(length: Int): ByteArray {
        val bytes = ByteArray(4)
        bytes[0] = (length and 0xFF).toByte()
        bytes[1] = (length shr 8 and 0xFF).toByte()
        bytes[2] = (length shr 16 and 0xFF).toByte()
        bytes[3] = (length shr 24 and 0xFF).toByte()
        return bytes
    }
}
