/*
 * Maps three channel positions to a colour-order label.
 */
package com.th.hc.utils

object RGBOrderUtil {

    /**
     * Each argument is that channel's index in the label, for example g=0, r=1, b=2 gives "GRB".
     * Any other combination keeps the default text.
     */
    fun getRGBText(r: Int, g: Int, b: Int): String {
        var rgb: String = "未知"
        if (r == 1 && g == 0 && b == 2) {
            rgb = "GRB"
        } else if (r == 2 && g == 0 && b == 1) {
            rgb = "GBR"
        } else if (r == 0 && g == 1 && b == 2) {
            rgb = "RGB"
        } else if (r == 0 && g == 2 && b == 1) {
            rgb = "RBG"
        } else if (r == 2 && g == 1 && b == 0) {
            rgb = "BGR"
        } else if (r == 1 && g == 2 && b == 0) {
            rgb = "BRG"
        }
        return rgb
    }
}
