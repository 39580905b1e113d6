/*
 * Sends a firmware image to a device in three packet kinds. startOTA checks the input, splits the
 * image into pages of mtu-2 bytes and sends a B1 packet carrying the length. Each device reply
 * arrives through receiveOTAData: an accepted B1 starts the pages, each B2 reply sends the next
 * page or the tail, then a B3 packet carries a CRC32 and a checksum, and the B3 reply ends the
 * upgrade. Every send arms a timeout that the next reply clears, and all packets leave through the
 * callback's executeOTASend.
 */
package com.th.ota.core

import android.text.TextUtils
import com.th.ota.R
import com.th.ota.callback.OTACallBack
import com.th.ota.utils.BleUtils
import com.th.ota.utils.BlockUtils
import com.th.ota.utils.OTAHexUtil
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * ota 升级
 */
class OTAManager private constructor() {

    /**
     * Filled by startOTA before any packet is sent, then read for the pages and the B3 checks.
     */
    private lateinit var fileArray: ByteArray

    private var otaCallBack: OTACallBack? = null

    /**
     * 0 means idle, so sends are dropped and replies ignored; 1 means B1 has been sent; 2 means
     * the device accepted it. Every success, error or timeout returns this to 0.
     */
    private var otaState: Int = 0

    //每页数据的大小
    private var unit: Int = 18

    //总共多少页数
    private var countPage: Int = 0

    //当前发送到第几页
    private var currentPage: Int = 0

    //剩余的字节数，如果为0则表示没有
    private var end: Int = 0

    /**
     * Holds the pending reply timers; each reply or release clears them.
     */
    private val timeoutDis = CompositeDisposable()

    /**
     * Time allowed for each device reply, in milliseconds.
     */
    private var TIMEOUT_WAIT: Long = 10 * 1000L

    companion object {
        private val TAG: String? = OTAManager::class.simpleName
        val instance: OTAManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OTAManager()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Each call sends at most one packet. For a 50-byte file with unit 18 (countPage 2, end 14),
     * successive calls send page 0, page 1, the 14-byte tail and then B3. Any exception sets the
     * state back to idle and reports error 10.
     */
    private fun handleOTAData() {
        try {
            if (currentPage < countPage) {
                val data = getOTAData(currentPage, fileArray, unit)
                "$currentPage -> $countPage ${data.size} ${data.contentToString()}"
                // Incremented before sending, so the progress already counts this page: after page
                // 0 of 2 it reports 50.
                currentPage++
                packToOTA(data, unit.toByte())
                otaCallBack?.onOTAProgress(getOTAProgress())
            } else {
                if (end > 0) {
                    // The tail starts right after the last full page: 2*18 = 36, which covers
                    // bytes 36 to 49.
                    val data = getOTAData(fileArray, currentPage * unit, end)
                    "END->  $currentPage -> $countPage ${data.size} ${data.contentToString()}"
                    packToOTA(data, end.toByte())
                    otaCallBack?.onOTAProgress(100)
                    // Cleared so that the next reply moves on to B3 instead of sending the tail
                    // again.
                    end = 0
                } else {
                    packToB3()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            otaState = 0
            otaCallBack?.onOTAError(10, R.string.ota_device_send_error)
        }
    }

    private fun getOTAData(n_ota: Int, data: ByteArray, nLength: Int): ByteArray {
        val pByte = ByteArray(nLength)
        for (i in 0 until nLength) {
            pByte[i] = data[n_ota * nLength + i]
        }
        return pByte
    }

    /**
     * The parameter named end is a length, not an end index: it copies that many bytes starting at
     * start.
     */
    private fun getOTAData(data: ByteArray, start: Int, end: Int): ByteArray {
        val pByte = ByteArray(end)
        for (i in 0 until end) {
            pByte[i] = data[(start + i)]
        }
        return pByte
    }

    /**
     * Truncates to a whole percent: 1 of 3 pages gives 33.
     */
    private fun getOTAProgress(): Int {
        val progress: Float = currentPage.toFloat() / countPage.toFloat()
        return (progress * 100).toInt()
    }

    /**
     * Always 6 bytes, so data can hold at most 4 bytes.
     */
    private fun packToB1(data: ByteArray) {
        val dataByte = ByteArray(6)
        dataByte[0] = 0xB1.toByte()
        dataByte[1] = 0x04.toByte()
        System.arraycopy(data, 0, dataByte, 2, data.size)
        sendOTAData(dataByte)
    }

    /**
     * The second byte is the payload length: unit for a full page, end for the tail.
     */
    private fun packToOTA(data: ByteArray, mtuSplitHex: Byte) {
        val dataByte = ByteArray(data.size + 2)
        dataByte[0] = 0xB2.toByte()
        dataByte[1] = mtuSplitHex
        System.arraycopy(data, 0, dataByte, 2, data.size)
        sendOTAData(dataByte)
    }

    /**
     * Each 4-byte value is written in the reverse of the order in which getintToByte returns it.
     */
    private fun packToB3() {
        val dataB3 = ByteArray(10)
        dataB3[0] = 0xB3.toByte()
        dataB3[1] = 0x08.toByte()
        val crc32 = BlockUtils.calc32Check(fileArray)
        "--> crc32 $crc32 "
        val crc32Byte = BleUtils.getintToByte(crc32)
        dataB3[2] = crc32Byte[3]
        dataB3[3] = crc32Byte[2]
        dataB3[4] = crc32Byte[1]
        dataB3[5] = crc32Byte[0]
        val checkSum = BlockUtils.checkSum(fileArray)
        "--> 校验和 $checkSum "
        val checkSumByte = BleUtils.getintToByte(checkSum)
        dataB3[6] = checkSumByte[3]
        dataB3[7] = checkSumByte[2]
        dataB3[8] = checkSumByte[1]
        dataB3[9] = checkSumByte[0]
        sendOTAData(dataB3)
    }

    /**
     * Clears only the paging counters; otaState and fileArray are kept.
     */
    private fun reset() {
        currentPage = 0
        countPage = 0
        end = 0
    }

    /**
     * 发送ota数据
     */
    private fun sendOTAData(data: ByteArray) {
        // While idle, nothing is sent and no timer is armed, so every packet after an error or a
        // timeout is dropped.
        if (otaState == 0) {
            return
        } else {
            //设置超时
            timeoutDis.add(
                Observable.timer(TIMEOUT_WAIT, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            //超时
                            otaState = 0
                            // Once this expires the state is idle, so any late reply is ignored.
                            otaCallBack?.onOTAError(3, R.string.ota_device_reply_timeout)
                        },
                        {
                        }
                    )
            )
        }
        // The timer is armed before the send, so even a reply that arrives at once clears it.
        otaCallBack?.executeOTASend(data)
    }

    fun receiveOTAData(command: Byte, data: ByteArray?) {
        // Cleared before the state check, so any reply cancels a pending timeout.
        timeoutDis.clear()
        if (otaState == 0) {
            return
        }
        when (command) {
            0xb1.toByte() -> {
                if (data != null && data.isNotEmpty()) {
                    if (data[0] == 0x1.toByte()) {
                        // sendOTAData only requires a state other than 0, so the first page goes
                        // out while the state is still 1.
                        handleOTAData()
                        otaState = 2
                        otaCallBack?.onOTAStart()
                    } else {
                        otaState = 0
                        otaCallBack?.onOTAError(0, R.string.ota_device_not_prepared)
                    }
                } else {
                    otaState = 0
                    otaCallBack?.onOTAError(1, R.string.ota_device_not_reply)
                }
            }
            0xB2.toByte() -> {
                // The reply's data is not inspected; any B2 reply triggers the next packet.
                handleOTAData()
            }
            0xB3.toByte() -> {
                if (data != null && data.isNotEmpty()) {
                    if (data[0] == 0x01.toByte()) {
                        otaState = 0
                        otaCallBack?.onOTASuccess()
                    } else {
                        otaState = 0
                        otaCallBack?.onOTAError(2, R.string.ota_device_file_verification_failed)
                    }
                } else {
                    otaState = 0
                    otaCallBack?.onOTAError(1, R.string.ota_device_not_reply)
                }
            }
        }
    }

    /**
     * Stops the upgrade: no further packets are sent and late replies are ignored, while the
     * callback and the image are kept.
     */
    fun release() {
        // clear, not dispose: the shared instance must still arm timers for the next upgrade
        timeoutDis.clear()
        reset()
        otaState = 0
    }

    /**
     * Reports error 4 for an empty path and error 5 for anything other than an existing file;
     * otherwise it reads the whole file and passes the bytes on. The callback is stored before any
     * check.
     */
    fun startOTA(filePath: String, mtu: Int, otaCallBack: OTACallBack) {
        this.otaCallBack = otaCallBack
        if (TextUtils.isEmpty(filePath)) {
            otaCallBack.onOTAError(4, R.string.ota_device_file_path_empty)
            return
        }
        val file = File(filePath)
        if (file.isFile && file.exists()) {
            startOTA(file.readBytes(), mtu, otaCallBack)
        } else {
            otaCallBack.onOTAError(5, R.string.ota_device_file_no_exists)
        }
    }

    fun startOTA(origin: ByteArray, mtu: Int, otaCallBack: OTACallBack) {
        this.otaCallBack = otaCallBack
        // Rejects the call while an upgrade is in state 1 or 2.
        if (otaState != 0) {
            otaCallBack.onOTAError(6, R.string.ota_device_busy)
            return
        }

        if (mtu < 20) {
            otaCallBack.onOTAError(7, R.string.ota_device_mtu_min_20)
            return
        }

        if (origin.isEmpty()) {
            otaCallBack.onOTAError(8, R.string.ota_device_content_empty)
            return
        }
        // The copy keeps any later changes to origin out of the pages and the checks.
        fileArray = origin.copyOf()
        if (fileArray.isEmpty()) {
            otaCallBack.onOTAError(9, R.string.ota_device_file_empty)
            return
        }
        reset()

        // Two bytes of each packet go to the header and the length byte. With mtu 247, unit is
        // 245, so a 1000-byte file gives 4 pages and a 20-byte tail.
        unit = mtu - 2
        countPage = fileArray.size / unit
        end = fileArray.size % unit
        val ota = OTAHexUtil.lengthToArray(fileArray.size)
        // The state is set before the B1 send, because sendOTAData drops packets while the state
        // is 0.
        otaState = 1
        packToB1(ota)
    }
}
