/*
 * Packs an Int into four bytes, least significant first; for example 0x01020304 becomes 04 03 02
 * 01.
 */
package com.th.cert.utils

object CertHexUtil {

    /**
     * 将整数转为 Intel 字节顺序数组（低位字节在前）
     */
    fun lengthToArray(length: Int): ByteArray {
        return byteArrayOf(
            (length and 0xff).toByte(),
            ((length shr 8) and 0xff).toByte(),
            ((length shr 16) and 0xff).toByte(),
            ((length shr 24) and 0xff).toByte()
        )
    }


}
