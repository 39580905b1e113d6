/*
 * Packs an RGB colour into one byte laid out as 3 bits red, 3 bits green and 2 bits blue. Each
 * channel is scaled to a level, the level is mapped to a bit string, and the joined string is
 * parsed as binary.
 */
package com.th.common.utils

import kotlin.math.floor

/**
 * 8bit色彩参数 数值
 */
object Bit8ColorUtil {

    private val rgMap = mapOf(0.toByte() to "000", 36.toByte() to "001", 72.toByte() to "010", 108.toByte() to "011",
        (-112).toByte() to "100", (-76).toByte() to "101", (-40).toByte() to "110", (-4).toByte() to "111")
    private val bMap = mapOf(0.toByte() to "00", 85.toByte() to "01", (-86).toByte() to "10",
        (-1).toByte() to "11")

    /**
     * 通过原始的rgb值，计算出新的色彩参数(8bit)
     * @param r Int  red   [0,255]
     * @param g Int green [0,255]
     * @param b Int blue [0,255]
     * @return Byte   0~255 (byte[-128,127])
     */
    fun get8BitColor(r: Int, g: Int, b: Int): Byte {
        // For r=200, floor(200/255*7)=5, and 5 times 36 is 180. As a byte that is -76, which rgMap
        // maps to 101.
        val r3 = floor(r / 255.0 * 7).toInt() * 36
        val g3 = floor(g / 255.0 * 7).toInt() * 36
        val b2 = floor(b / 255.0 * 3).toInt() * 85
        var c: Byte
        try {
            c = Integer.parseInt("${rgMap[r3.toByte()]}${rgMap[g3.toByte()]}${bMap[b2.toByte()]}", 2).toByte()
        } catch ( e: Exception) {
            c = 0
        }
        return c
    }


}
