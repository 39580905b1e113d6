package com.th.common.utils

object BitPacker {

    /**
     * Packs up to 8 dots into one byte, the first (leftmost) dot in the high bit:
     * [true, false, ..., false, true] gives 0x81.
     */
    fun pack(bits: BooleanArray): Byte {
        var value = 0
        bits.forEachIndexed { i, on -> if (on) value = value or (0x80 ushr i) }
        return value.toByte()
    }
}
