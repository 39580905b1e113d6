package com.th.ota.utils

import java.util.zip.CRC32

object BlockUtils {

    /**
     * Standard CRC-32 (as java.util.zip) of the whole file, as a 32-bit value.
     */
    fun calc32Check(data: ByteArray): Int = CRC32().apply { update(data) }.value.toInt()

    /**
     * Sum of all bytes read unsigned, wrapping at 32 bits.
     */
    fun checkSum(data: ByteArray): Int = data.sumOf { it.toInt() and 0xFF }
}
