/*
 * Formats a dimming value as a whole-number percentage of its maximum.
 */
package com.th.common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object TempUtils {
    /**
     * @param temp 当前调光值
     * @param max  调光值最大值
     */
    fun tempConvertPercent(temp: Int, max: Int = 255): String {
        // Rounds up, never showing 0: temp 0 gives "1%", 1/255 (0.39) gives "1%", and 128/255
        // (50.2) gives "51%".
        return if (temp == 0) "1%" else "${
            DecimalFormat("###,###").apply {
                this.roundingMode = RoundingMode.UP
            }.format(temp.toDouble() / max * 100f)
        }%"
    }
}
