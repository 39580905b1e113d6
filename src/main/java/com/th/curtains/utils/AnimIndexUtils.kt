/*
 * Maps animation index 7 to 5; every other index passes unchanged.
 */
package com.th.curtains.utils

/**
 * @Note 动画索引映射，7映射为5
 */
object AnimIndexUtils {

    fun parseAminIndex(index: Int): Int {
        return if (index == 7) 5 else index
    }
}
