/*
 * Decodes P01B device replies delivered through the BLE library's IProtocol callback. parseData
 * routes each command byte to a reader, and the reader writes into the shared P01BLight singleton
 * or into AppPrefs. The reader then posts a BlueMessage on the default EventBus, so listeners know
 * to read the new state. Readers index fixed payload offsets, and a payload that is too short
 * throws from inside parseData.
 */
package com.th.common.protocol.p01b

import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.toHex
import com.th.common.ext.toIntE
import com.th.common.protocol.p01b.model.P01BCommand
import com.th.common.protocol.p01b.model.P01BConstants
import com.th.common.protocol.p01b.model.P01BLight
import com.th.common.utils.AppPrefs
import org.greenrobot.eventbus.EventBus

class P01BProtocol private constructor() : IProtocol {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds one instance on first access, even if several threads ask
         * at once.
         */
        val instance: P01BProtocol by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            P01BProtocol()
        }
    }

    override fun parseData(
        bleDevice: BleDevice,
        head: Byte,
        cmdType: Byte,
        data: ByteArray,
        filter: BleDeviceFilter?
    ) {
        // Reply text is built but not printed
        "P01B设备回复: ${cmdType.toHex()}-->${HexUtil.formatHexString(data, true)}"

        // Only four codes are handled, and any other cmdType is silently ignored. The head and
        // filter parameters are not read.
        when (cmdType) {
            P01BCommand.DEVICE_SYNC -> {
                readLight(data)
            }

            P01BCommand.DEVICE_GET_EFFECT -> {
                readEffect(data)
            }

            P01BCommand.CLOCK_READ -> {
                readClock(data)
            }

            P01BCommand.DEVICE_VERSION -> {
                notifyDeviceOTAVersion(bleDevice, data)
            }
        }


    }

    /**
     * 开关时间
     * @param data ByteArray
     */
    private fun readClock(data: ByteArray) {


        val clocks = ArrayList<Clock>()

        (0 until data.size / 7).forEach {
            val clock = Clock().apply {
                number = data[it * 7 + 0]
                // Enable is true only for exactly 1, so 2 or 0xFF reads as disabled.
                enable = (data[it * 7 + 1]).toInt() == 1
                week = (data[it * 7 + 2]).toByte()
                hour = data[it * 7 + 3]
                minute = data[it * 7 + 4]
                second = data[it * 7 + 5]
                countDownAction = data[it * 7 + 6]
            }

            clocks.add(clock)
        }

        P01BLight.instance.apply {
            // Record 0 becomes the open clock and record 1 the close clock. Their actions are
            // forced to 1 and 0 whatever byte was read, and fewer than 14 bytes makes clocks[1]
            // throw IndexOutOfBoundsException.
            openClock = clocks[0].apply {
                countDownAction = 1
            }

            closeClock = clocks[1].apply {
                countDownAction = 0

            }
        }

        EventBus.getDefault().post(BlueMessage(P01BConstants.MSG_EVENT_READ_CLOCK))

    }

    /**
     * 特效
     */
    private fun readEffect(data: ByteArray) {


        P01BLight.instance.apply {
            // Only byte 0 is used, and an empty payload throws.
            effect = data[0].toIntE()
        }

        EventBus.getDefault().post(BlueMessage(P01BConstants.MSG_EVENT_LIGHT_EFFECT))

    }

    private fun readLight(data: ByteArray) {

        P01BLight.instance.apply {
            // Byte 0 is skipped. Byte 1 is the switch (1 means on), byte 2 is brightness and byte
            // 3 is speed, so a payload under 4 bytes throws.
            switchState = (data[1]).toInt() == 1
            bright = data[2].toIntE()
            speed = data[3].toIntE()
        }

        EventBus.getDefault().post(BlueMessage(P01BConstants.MSG_EVENT_LIGHT_STATE))

    }

    /**
     * 版本
     */
    private fun notifyDeviceOTAVersion(bleDevice: BleDevice, data: ByteArray) {
        var firmwareVersion = ""
        try {
            // Exactly 3 bytes are taken as numbers; any other length is decoded as UTF-8 text, so
            // "V1.0.5" stays text until the prefix strip below.
            if (data.size == 3) {
                val major = data[0]
                val minor = data[1]
                val patch = data[2]
                // Bytes are read unsigned, so [1, 2, 3] gives "1.2.3" and 0x81 gives 129.
                firmwareVersion = String.format("%d.%d.%d", major.toIntE(), minor.toIntE(), patch.toIntE())
            } else {
                firmwareVersion = String(data, charset("UTF-8"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty payload leaves an empty string, so nothing is stored or posted. Only one letter
        // case is stripped: in "v1.V2" every "v" is removed but the "V" stays.
        if (!firmwareVersion.isNullOrEmpty()) {
            if (firmwareVersion.contains("v")) {
                firmwareVersion = firmwareVersion.replace("v", "")
            } else if (firmwareVersion.contains("V")) {
                firmwareVersion = firmwareVersion.replace("V", "")
            }
            // The version is stored keyed by the device MAC, then posted as the event payload.
            AppPrefs.setFirmwareVersion(bleDevice.mac, firmwareVersion)

            EventBus.getDefault().post(
                BlueMessage(
                    P01BConstants.MSG_FIRMWARE_VERSION,
                    firmwareVersion
                )
            )
        }
    }


}
