/*
 * Converts a light action between three forms: label text for the UI, hex command frames built by
 * CommandUtil, and a DeviceActionBean read back from those frames. actionBean2Command writes
 * frames with the command ids and payload offsets that command2DeviceActionBean reads, so the two
 * must change together. tapToRunBody2OneKeyExecutionBeans splits the stored comma-separated frame
 * strings, sends them through the parser and pairs each result with a device found by cloud name.
 * The object keeps no state, so its methods can be called in any order.
 */
package com.th.automatic.utils

import android.content.Context
import android.graphics.Color
import com.clj.fastble.utils.HexUtil
import com.th.automatic.R
import com.th.automatic.beans.DeviceActionBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.common.bean.TapToRunBody
import com.th.common.constants.QCSceneUtil
import com.th.common.db.DBManager
import com.th.common.ext.toIntE
import com.th.common.utils.TempUtils
import java.util.ArrayList

object ActionConvert {
    /**
     * When off, the result is only the close label. When on, it is the open label, and if
     * brightness is set it also gets "/", the brightness label, ":" and the value with a percent
     * sign, for example "/" + label + ":50%".
     */
    fun action2Content(context: Context, deviceActionBean: DeviceActionBean): String {
        val buffer = StringBuffer()
        if (!deviceActionBean.switch) {
            buffer.append(context.getString(R.string.title_close))//关
        } else {
            //开
            buffer.append(context.getString(R.string.title_open))
            if (deviceActionBean.isHasBright) {
                buffer.append("/") //分隔符
                buffer.append(context.getString(R.string.brightness))//亮度
                buffer.append(":")
                buffer.append(deviceActionBean.brightValue)
                buffer.append("%")
            }
        }
        return buffer.toString()
    }


    fun action2Single(context: Context, deviceActionBean: DeviceActionBean):String {
        val buffer = StringBuffer()
        // Describes at most one of temperature, colour and mode, checked in that order. Colour
        // gets its label and a colon but no value, and the result is empty when none of the three
        // is set.
        if (deviceActionBean.isHasTemp) {
            buffer.append(context.getString(R.string.title_color_temperature))//色温
            buffer.append(":")
            buffer.append(TempUtils.tempConvertPercent(deviceActionBean.tempValue))
        } else if (deviceActionBean.isHasColor) {
            buffer.append(context.getString(R.string.title_color))//颜色
            buffer.append(":")
        } else if (deviceActionBean.isHasMode) {
            buffer.append(context.getString(R.string.title_mode))//模式
            buffer.append(":")
            buffer.append(context.getString(QCSceneUtil.getSceneTextForValue(deviceActionBean.modeValue)))
        }
        return buffer.toString()
    }


    /**
     * actionBean convert command
     */
    fun actionBean2Command(deviceActionBean: DeviceActionBean): ArrayList<String> {
        // When off, the list holds only the switch-off frame and no other settings are sent. When
        // on, frames come in a fixed order: brightness if set, then at most one of temperature,
        // colour or mode, then switch-on last. Example: on, brightness 50, temperature 100 gives
        // three frames: brightness 50, cold-warm 100, switch on.
        val result = ArrayList<String>()
        if (!deviceActionBean.switch) {
            result.add(CommandUtil.getLightSwitch(false))
        } else {
            if (deviceActionBean.isHasBright) {
                result.add(CommandUtil.getLightBright(deviceActionBean.brightValue))
            }
            if (deviceActionBean.isHasTemp) {
                result.add(CommandUtil.getLightColdWarmColor(deviceActionBean.tempValue))
            } else if (deviceActionBean.isHasColor) {
                // Red, green and blue come from the packed colour int, and the fourth colour value
                // is fixed at 255.
                result.add(
                    CommandUtil.getLightColor(
                        Color.red(deviceActionBean.colorValue),
                        Color.green(deviceActionBean.colorValue),
                        Color.blue(deviceActionBean.colorValue), 255
                    )
                )
            } else if (deviceActionBean.isHasMode) {
                // Mode is sent with sub-mode 255; this call also posts the mode-change EventBus
                // message.
                result.add(CommandUtil.getLightMode(deviceActionBean.modeValue, 255))
            }
            result.add(CommandUtil.getLightSwitch(true))
        }
        return result
    }

    /**
     * Reads frames in the layout built by CommandUtil.pack: byte 1 is the command id and the
     * payload starts at byte 3. Later frames overwrite earlier ones, and unknown ids are ignored.
     * Temperature, colour and mode go through the setSingleChoice setters, so only the last of
     * them stays enabled.
     */
    fun command2DeviceActionBean(actions: List<String>): DeviceActionBean {
        val result = DeviceActionBean()
        for (item in actions) {
            // Each item must be the hex text of a full frame: a switch, brightness, colour or mode
            // frame needs at least 4 bytes for the reads below, and a cold-warm frame needs 7.
            val bytes = HexUtil.decodeHex(item)
            // Byte 1 is the command id that pack writes after the 0xA0 start byte.
            val commands = bytes[1]
            if (commands == 17.toByte()) {
                // The switch is on only when the payload byte is exactly 1; any other value reads
                // as off.
                result.switch = bytes[3].toInt() == 1
            } else if (commands == 19.toByte()) {
                result.isHasBright = true
                result.brightValue = bytes[3].toIntE()
            } else if (commands == 32.toByte()) {
                result.setSingleChoiceTemp(true)
                // Byte 6 is the last cold-warm payload byte, which getLightColdWarmColor fills
                // with w; bytes 3 to 5 are not read.
                result.tempValue = bytes[6].toIntE()
            } else if (commands == 21.toByte()) {
                result.setSingleChoiceColor(true)
                // Bytes 3 to 5 hold r, g and b. The fourth colour byte is not read, and Color.rgb
                // gives full alpha.
                result.colorValue =
                    Color.rgb(bytes[3].toIntE(), bytes[4].toIntE(), bytes[5].toIntE())

            } else if (commands == 18.toByte()) {
                result.setSingleChoiceMode(true)
                result.modeValue = bytes[3].toIntE()
            }
        }
        return result
    }


    fun tapToRunBody2OneKeyExecutionBeans(beans: List<TapToRunBody>): List<OneKeyExecutionBean> {
        val result = ArrayList<OneKeyExecutionBean>()
        for (tapToRunBody in beans) {
            val execution = OneKeyExecutionBean()
            execution.blueEqui = DBManager.get().queryDeviceByCloudName(tapToRunBody.tapToRunDeviceCode)
            // actions is split on commas only, with no bracket stripping as in
            // automatic2ActionTimes. The lookup result is stored as returned and is not filtered
            // for null.
            execution.deviceActionBean =
                command2DeviceActionBean(tapToRunBody.actions.split(","))
            result.add(execution)
        }
        return result
    }

}
