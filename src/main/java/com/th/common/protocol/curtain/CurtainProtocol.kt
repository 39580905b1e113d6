/*
 * Handles incoming curtain-light BLE frames as one lazily created singleton and runs the
 * multi-packet sends to one or more devices. parseData sorts each frame by its head byte and then
 * by its cmdType. It then decodes light attributes, alarms or DIY-exit requests, or posts EventBus
 * messages. For sending, splicingMultiData holds a packet list for each MAC. sendData or
 * sendQueueData takes one entry into multiData or multiQueueData, and the single-pack methods send
 * one packet at a time. A device reply, or a 2-second timer, moves the send on. isSending holds
 * back reply events until every device is served. All these fields are shared and unsynchronised,
 * and the timers fire on the Android main thread.
 */
package com.th.common.protocol.curtain

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.removeFirstOrNull
import com.th.common.ext.toIntE
import com.th.common.protocol.hc.model.HCClock
import com.th.common.utils.AppPrefs
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.PidUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Describe：窗帘灯指令处理协议
 */
class CurtainProtocol private constructor() : IProtocol {

    /**
     * Holds at most one pending timeout, because every send step clears it before it can arm a new
     * one.
     */
    private var timeoutDis = CompositeDisposable()
    /**
     * Packets still to send to the current device on the sendData path, consumed from the front.
     */
    private var multiData: MutableList<List<Byte>>? = null
    /**
     * The same for the queue path (sendQueueData), which replies with cmdType 0x23 or 0x27 instead
     * of head 0xA3.
     */
    private var multiQueueData: MutableList<List<Byte>>? = null
    /**
     * Key is the target MAC and value is that device's packet list. Entries are taken out one
     * device at a time.
     */
    private val splicingMultiData = mutableMapOf<String, MutableList<List<Byte>>>()
    /**
     * True while a multi-packet send has a device in progress. parseData uses it to hold back
     * reply events caused by intermediate packets.
     */
    private var isSending: Boolean = false

    companion object {
        /**
         * Milliseconds to wait for a device's reply before the send skips to the next device.
         */
        private const val TIMEOUT = 2000L

        val instance: CurtainProtocol by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CurtainProtocol()
        }
        /**
         * JvmName renames this for the JVM, so it does not clash with the getInstance getter
         * generated for instance.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * 解析数据
     */
    override fun parseData(
        bleDevice: BleDevice, head: Byte, cmdType: Byte, data: ByteArray, filter: BleDeviceFilter?
    ) {
        // A 0xA3 head is a packet acknowledgement and is checked before cmdType. The next packet
        // goes to the MAC that acknowledged.
        if (head.toInt() and 0xFF == 0xA3) {//分包应答，发送下一包
            sendSinglePackData(bleDevice.mac)
        } else if (cmdType.toInt() == 0x10) {//读取灯光属性
            lightAttribute(data)
        } else if (cmdType.toInt() and 0xFF == 0xA4 || cmdType.toInt() == 0x44 || cmdType.toInt() == 0x52 || cmdType.toInt() == 0x45 || cmdType.toInt() == 0x47) {
            // The reply event is posted when the cached preference is 0 or no multi-packet send is
            // running.
            if ((AppPrefs.getCachedValue() == 0) || !isSending) EventBus.getDefault()
                .post(BlueMessage("EVENT_BLE_DATA_REPLY", cmdType))
        } else if (cmdType.toInt() == 0x08 || cmdType.toInt() == 0x49 || cmdType.toInt() == 0x46 || cmdType.toInt() == 0x09) {
            if (!isSending) {
                val manager = BlueDeviceManager.getInstance()
                // The splicing start or time-sync event is posted only for the isGroupType1004
                // case; the plain reply event below is posted either way.
                if (manager.isGroupType1004) {
                    if (PidUtil.isP022()) EventBus.getDefault()
                        .post(BlueMessage("EVENT_SPLICING_START_PLAY"))
                    else EventBus.getDefault().post(BlueMessage("EVENT_SYNC_SPLICING_TIME"))
                }
                EventBus.getDefault().post(BlueMessage("EVENT_BLE_DATA_REPLY"))
            }
        } else if (cmdType.toInt() == 0x35) {
            readClock(bleDevice, data)
        } else if (cmdType.toInt() == 0x41) {
            BlueDeviceManager.getInstance().onFirmwareVersion(bleDevice, data)
        } else if (cmdType.toInt() == 0x1C) {
            askAnimExit(data)
        } else if (cmdType.toInt() == 0x28 || cmdType.toInt() == 0x48) {
            if (!isSending) {
                if (PidUtil.isP022()) EventBus.getDefault()
                    .post(BlueMessage("EVENT_SPLICING_START_PLAY"))
                else EventBus.getDefault().post(BlueMessage("EVENT_SYNC_SPLICING_TIME"))
                EventBus.getDefault().post(BlueMessage("EVENT_BLE_DATA_REPLY"))
            }
        } else if (cmdType.toInt() and 0xFF == 0x23) {
            // Queue acknowledgements pass the device's payload on, so that when the queue ends
            // sendQueueFinish can inspect it.
            sendQueueSingleData(cmdType, bleDevice.mac, data)
        } else if (cmdType.toInt() and 0xFF == 0x27) {
            sendQueueSingleData(cmdType, bleDevice.mac, data)
        } else if (cmdType.toInt() and 0xFF == 0x43) {
            EventBus.getDefault().post(BlueMessage("MSG_DISMISS_LOADING"))
        }
    }

    /**
     * 解析 读取灯光属性
     */
    private fun lightAttribute(data: ByteArray) {
        try {
            val curtainLightAttribute = CurtainAttribute.getInstance()
            if (data.size >= 34) {
                curtainLightAttribute.lightState = (data[0].toInt() == 0x01)     //0x00：关灯；0x01：开灯；
                curtainLightAttribute.modeLevel1 = data[1]
                curtainLightAttribute.modeLevel2 = data[2]
                curtainLightAttribute.modeLevel3 = data[3]
                curtainLightAttribute.modeLevel4 = data[4]
                curtainLightAttribute.brightness = data[5].toIntE()
                curtainLightAttribute.speed =
                    if (data[6].toIntE() == 0) 1 else if (data[6].toIntE() >= 0x50) 0x50 else data[6].toIntE()
                curtainLightAttribute.sensitivity =
                    if (data[7].toIntE() == 0) 1 else data[7].toIntE()
                curtainLightAttribute.animIndex =
                    data[8].toIntE()
                curtainLightAttribute.animState =
                    (data[9].toInt() == 0x00)
                curtainLightAttribute.resolutionRatioRow =
                    data[10].toIntE()
                curtainLightAttribute.resolutionRatioColumns =
                    data[11].toIntE()
                curtainLightAttribute.byte12 = data[12]                          //第十二个字节
                curtainLightAttribute.galleryType = data[13]                     //当前使用的图库类型
                curtainLightAttribute.byte14 = data[14]
                curtainLightAttribute.byte15 = data[15]
                curtainLightAttribute.byte16 = data[16]
                curtainLightAttribute.byte17 = data[17]                                  //第17个字节
                curtainLightAttribute.byte18 = data[18]
                curtainLightAttribute.byte19 = data[19]
                curtainLightAttribute.byte20 = data[20]
                curtainLightAttribute.byte21 = data[21]
                curtainLightAttribute.byte22 = data[22]
                curtainLightAttribute.byte23 = data[23]
                curtainLightAttribute.byte24 = data[24]
                curtainLightAttribute.byte25 = data[25]
                curtainLightAttribute.byte26 = data[26]
                curtainLightAttribute.byte27 = data[27]
                curtainLightAttribute.byte28 = data[28]
                curtainLightAttribute.byte29 = data[29]
                curtainLightAttribute.byteAnimR = data[30]                               //动画颜色-红色
                curtainLightAttribute.byteAnimG = data[31]                               //动画颜色-绿色
                curtainLightAttribute.byteAnimB = data[32]                               //动画颜色-蓝色
                curtainLightAttribute.imgRhythmMode = data[33]                           //图片音乐律动设置
                if (data.size > 34) curtainLightAttribute.aminRhythmMode = data[34]      //动画音乐律动设置
                if (data.size > 35) curtainLightAttribute.byte35 =
                    data[35]                   //第 35 个字节
                // The three colour-order bytes are read only when all of indexes 36 to 38 exist,
                // that is, from 39 bytes.
                if (data.size > 38) {
                    curtainLightAttribute.byteOrderR = data[36] //画笔颜色顺序-R
                    curtainLightAttribute.byteOrderG = data[37] //画笔颜色顺序-G
                    curtainLightAttribute.byteOrderB = data[38] //画笔颜色顺序-B
                }

                // Subscribers are notified only after the whole attribute block has been written.
                EventBus.getDefault().post(BlueMessage("lighttype"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Describe：  读取闹钟数据
     */
    private fun readClock(bleDevice: BleDevice, data: ByteArray) {
        val hcClockBean = HCClock()
        val groupSize = data.size / 7
        for (i in 0 until groupSize) {
            val clockBean = Clock()
            clockBean.number = data[i * 7 + 0]   //id
            clockBean.enable = data[i * 7 + 1].toInt() == 0x01
            clockBean.week = data[i * 7 + 2]
            clockBean.hour = data[i * 7 + 3]
            clockBean.minute = data[i * 7 + 4]
            clockBean.second = data[i * 7 + 5]
            clockBean.countDownAction = data[i * 7 + 6]
            // The first record always becomes openClock with its action forced to 1, and later
            // records overwrite closeClock with action 0. With 3 records, the third one ends up as
            // closeClock.
            if (i == 0) {
                clockBean.countDownAction = 0x01.toByte()
                hcClockBean.openClock = clockBean
            } else {
                clockBean.countDownAction = 0x00.toByte()
                hcClockBean.closeClock = clockBean
            }
        }

        val bindEqui = BlueDeviceManager.getInstance().boundEqui
        // The result is posted only if the replying device is the bound device or, failing that,
        // the connected device. Replies from other MACs are dropped.
        if (bindEqui != null && bleDevice.mac == bindEqui.mac) {
            EventBus.getDefault().post(BlueMessage("readAlarm", hcClockBean))
        }
        else {
            val connectedDevice = BlueDeviceManager.getInstance().connectedDevice
            if (connectedDevice != null && bleDevice.mac == connectedDevice.mac) {
                EventBus.getDefault().post(BlueMessage("readAlarm", hcClockBean))
            }
        }
    }

    /**
     * 请求用户退出DIY
     */
    private fun askAnimExit(data: ByteArray) {
        when {
            data[0] == 0x00.toByte() -> {
                EventBus.getDefault().post(BlueMessage("EVENT_ASK_USER_DIY_EXIT", false))
            }
            else -> {
                EventBus.getDefault().post(BlueMessage("EVENT_ASK_USER_DIY_EXIT", true))
            }
        }
    }

    /**
     * 发送下一包指令
     */
    private fun sendData() {
        timeoutDis.clear()
        if (splicingMultiData.isNotEmpty()) {
            val data = splicingMultiData.removeFirstOrNull()
            if (data != null) {
                isSending = true
                val key = data.key
                multiData = data.value
                sendSinglePackData(key)
            } else {
                // Reached only if the map is non-empty but yields no entry, and then the send is
                // reported as finished.
                isSending = false
                EventBus.getDefault().post(BlueMessage("EVENT_BLE_DATA_REPLY"))
            }
        } else {
            // With no devices left the send just ends. No reply event is posted from here.
            isSending = false
        }
    }

    /**
     * 发送下一包指令
     */
    private fun sendQueueData(cmdType: Byte, data: ByteArray?) {
        timeoutDis.clear()
        if (splicingMultiData.isNotEmpty()) {
            val multiData = splicingMultiData.removeFirstOrNull()
            if (multiData != null) {
                isSending = true
                val key = multiData.key
                multiQueueData = multiData.value
                sendQueueSingleData(cmdType, key, data)
            } else {
                isSending = false
                sendQueueFinish(cmdType, data)
            }
        } else {
            isSending = false
            // Finishing with data null (timeout or disconnect) posts nothing in sendQueueFinish.
            sendQueueFinish(cmdType, data)
        }
    }

    /**
     * 发送队列完成
     */
    private fun sendQueueFinish(cmdType: Byte, data: ByteArray?) {
        if (cmdType.toInt() and 0xFF == 0x23) {
            if (!isSending) {
                if (data != null) setBroadcastReceiverResult(data)
            }
        } else if (cmdType.toInt() and 0xFF == 0x27) {//拼接
            if (!isSending && data != null) {
                EventBus.getDefault().post(BlueMessage("EVENT_SPLICING_START_PLAY"))
            }
        }
    }

    /**
     * 发送单包数据
     */
    private fun sendSinglePackData(mac: String) {
        timeoutDis.clear()
        // When no send is active, for example after cancelSendData, a stray acknowledgement does
        // nothing.
        if (multiData != null) {
            if (multiData!!.isNotEmpty()) {
                val data = multiData!!.removeFirstOrNull()
                if (data != null) {
                    if (BleManager.getInstance().isConnected(mac)) {
                        BlueDeviceManager.getInstance().sendToMac(data.toByteArray(), mac)
                        timeoutDis.add(Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe({ sendData() }, { _: Throwable -> }))
                    } else sendData()//直接发下一包
                }
            } else sendData()
        }
    }

    /**
     * 队列发送单包数据
     */
    private fun sendQueueSingleData(cmdType: Byte, mac: String, data: ByteArray?) {
        timeoutDis.clear()
        if (multiQueueData != null) {
            if (multiQueueData!!.isNotEmpty()) {
                val packet = multiQueueData?.removeFirstOrNull()
                if (packet != null) {
                    if (BleManager.getInstance().isConnected(mac)) {
                        // For 0x27 the queued packet is still consumed, but what is sent is a
                        // fresh packet built from the current clock.
                        if (cmdType.toInt() and 0xFF == 0x27) {
                            //用当前时间（分、秒、毫秒）组包代替队列中的数据
                            val calendar = Calendar.getInstance()
                            val minuteByte = calendar[Calendar.MINUTE].toByte()
                            val secondByte = calendar[Calendar.SECOND].toByte()
                            // The two bytes returned here are passed to pack in reverse index
                            // order, [1] then [0]. For 789 ms this is the pair for the value 789.
                            val mSByte = ByteUtils.shortToBytesBE(calendar[Calendar.MILLISECOND])
                            val values: ByteArray =
                                BleDataUtils.pack(cmdType, minuteByte, secondByte, mSByte[1], mSByte[0])
                            BlueDeviceManager.getInstance().sendToMac(values, mac)
                        } else {
                            BlueDeviceManager.getInstance().sendToMac(packet.toByteArray(), mac)
                        }
                        timeoutDis.add(Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe({ sendQueueData(cmdType, null) }, { _: Throwable -> }))
                    } else sendQueueData(cmdType, null)//直接发下一包
                }
            } else sendQueueData(cmdType, data)
        }
    }

    /**
     * 解析数据
     */
    private fun setBroadcastReceiverResult(data: ByteArray) {
        if (data[0] == 0x01.toByte()) EventBus.getDefault().post(BlueMessage("EVENT_SPLICING_SEND_BROADCAST"))
    }

    /**
     * 取消发送
     */
    fun cancelSendData() {
        // The timer is cleared first, so a pending timeout cannot restart sending after the lists
        // are emptied.
        timeoutDis.clear()
        multiQueueData?.clear()
        multiQueueData = null
        multiData?.clear()
        multiData = null
        splicingMultiData.clear()
        isSending = false
    }

    /**
     * 多包发送数据[需要分包的数据时]
     */
    fun sendMultiData(data: MutableList<List<Byte>>) {
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null) {
            splicingMultiData.clear()
            splicingMultiData[boundEqui.mac] = data
            sendData()
        } else {
            val group = BlueDeviceManager.getInstance().group
            if (group != null) {
                val deviceMacs = group.mBlueEqui
                if (deviceMacs != null) {
                    splicingMultiData.clear()
                    deviceMacs.forEach {
                        // Each MAC gets its own list holding the same packets, because sending
                        // removes packets from a device's list. Duplicate MACs in the group
                        // collapse into one entry.
                        splicingMultiData[it] = mutableListOf()
                        splicingMultiData[it]!!.addAll(data)
                    }
                    sendData()
                }
            }
        }
    }

    /**
     * 多包发送 - 队列
     */
    fun sendQueueMultiData(cmdType: Byte, data: MutableMap<String, MutableList<List<Byte>>>) {
        splicingMultiData.clear()
        splicingMultiData.putAll(data)
        //先发送下一包
        sendQueueData(cmdType, null)
    }

    /**
     * 多包发送数据
     */
    fun sendSplicingMultiData(data: MutableMap<String, MutableList<List<Byte>>>) {
        splicingMultiData.clear()
        splicingMultiData.putAll(data)
        //先发送下一包
        sendData()
    }
}
