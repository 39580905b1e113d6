/*
 * Holds one device action: a switch state plus brightness, temperature, color and mode values,
 * each paired with a flag that says whether it is included.
 */
package com.th.automatic.beans

import android.graphics.Color
import java.io.Serializable

data class DeviceActionBean(
    var switch: Boolean = true,
    var isHasBright: Boolean = false,
    var brightValue: Int = 50,

    var isHasTemp: Boolean = false,
    var tempValue: Int = 50,

    var isHasColor: Boolean = false,
    var colorValue: Int = Color.RED,

    var isHasMode: Boolean = false,
    var modeValue: Int = 0x01 or 0x10

) : Serializable {


    /**
     * These three setters apply the given flag to one option and clear the other two, so passing
     * false clears all three.
     */
    fun setSingleChoiceTemp(select: Boolean) {
        this.isHasTemp = select
        this.isHasColor = false
        this.isHasMode = false
    }

    fun setSingleChoiceColor(select: Boolean) {
        this.isHasTemp = false
        this.isHasColor = select
        this.isHasMode = false
    }

    fun setSingleChoiceMode(select: Boolean) {
        this.isHasTemp = false
        this.isHasColor = false
        this.isHasMode = select
    }


}
