/*
 * Sends a byte array to a device as a reply-driven command sequence: 0xA5 announces the size, then
 * each reply triggers the next 0xA6 chunk, the remainder chunk and finally a 0xA7 checksum. Frames
 * go out through CertCallBack.executeCertSend, and results come back through the same callback.
 * certState gates both directions, and every send arms a timeout that any incoming reply cancels.
 * Callers start with startCert, feed every device reply to receiveCertData, and call release to
 * stop.
 */
package com.th.cert.core

import android.text.TextUtils
import com.th.cert.R
import com.th.cert.callback.CertCallBack
import com.th.ota.utils.BleUtils
import com.th.ota.utils.BlockUtils
import com.th.cert.utils.CertHexUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 单例管理
 */
class CertManager private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CertManager() }
        /**
         * Renamed on the JVM because the instance property already produces a getInstance getter.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        private val TAG = CertManager::class.simpleName
    }

    /**
     * Holds the pending reply timers; cleared on every reply and on release.
     */
    private var timeoutDis = CompositeDisposable()
    private var TIMEOUT_WAIT = 10000L
    private lateinit var fileArray: ByteArray

    /**
     * 解包长度
     */
    private var unit = 18
    /**
     * Bytes left over after the full pages; countPage counts full pages and currentPage is the
     * next page to send.
     */
    private var end = 0
    private var countPage = 0
    private var currentPage = 0

    /**
     * 空闲：0 ，忙碌：1，进行中：2
     */
    private var certState = 0

    private var certCallBack: CertCallBack? = null

    /**
     * Reads past the array end throw, which handleCertData catches and reports as code 10.
     */
    private fun getCertData(array: ByteArray, start: Int, length: Int): ByteArray {
        val data = ByteArray(length)
        for (i in 0 until length) {
            data[i] = array[start + i]
        }
        return data
    }

    private fun getCertData(page: Int, array: ByteArray, length: Int): ByteArray {
        val data = ByteArray(length)
        for (i in 0 until length) {
            data[i] = array[page * length + i]
        }
        return data
    }

    /**
     * Example: 3 of 4 pages sent gives 75; only reached after a page is sent, so countPage is
     * above zero there.
     */
    private fun getCertProgress(): Int {
        val result = (currentPage / countPage.toFloat() * 100).toInt()
        return result
    }

    /**
     * Advances one step per call. Example: 40 bytes at mtu 20 gives unit 18, countPage 2 and end
     * 4, so the calls send 0xA6(18), 0xA6(18), 0xA6(4), then 0xA7.
     */
    private fun handleCertData() {
        try {
            if (currentPage < countPage) {
                //大于包长度的数据，才走这里
                val data = getCertData(currentPage, fileArray, unit)
                // Incremented before the progress call, so progress counts the page just sent.
                currentPage++
                packToCert(data, unit.toByte())
                certCallBack?.onCertProgress(getCertProgress())
            } else {
                if (end > 0) {
                    val data = getCertData(fileArray, currentPage * unit, end)
                    packToCert(data, end.toByte())
                    certCallBack?.onCertProgress(100)
                    // Clearing end makes the next call go to the checksum step instead of
                    // resending the remainder.
                    end = 0
                } else {
                    //Send 0xA7
                    packToA7()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            certState = 0
            certCallBack?.onCertError(10, R.string.cert_device_not_prepared)
        }
    }


    /**
     * 0xA5 固件大小 X=data[0] 是否允许升级 0否，1：是
     */
    private fun packToA5(data: ByteArray) {
        // Frame layout is 0xA5, the length bytes, then a trailing 1.
        val sum = ByteArray(data.size + 2)
        sum[0] = 0xA5.toByte()
        System.arraycopy(data, 0, sum, 1, data.size)
        sum[sum.size - 1] = 0x1
        sendCertData(sum)
    }

    /**
     * Send 0xA7 校验和
     */
    private fun packToA7() {
        val data = ByteArray(10)
        data[0] = 0xA7.toByte()
        data[1] = 6
        // Checksum covers the whole file; the four bytes are written in reverse of getintToByte's
        // order, and bytes 6 to 9 stay zero.
        val sum = BlockUtils.checkSum(fileArray)
        val bytes = BleUtils.getintToByte(sum)
        data[2] = bytes[3]
        data[3] = bytes[2]
        data[4] = bytes[1]
        data[5] = bytes[0]
        sendCertData(data)
    }

    /**
     * fileArray -> 0xA6
     */
    private fun packToCert(data: ByteArray, mtuSplitHex: Byte) {
        // Frame is 0xA6, the chunk length, then the data, so a full chunk of mtu-2 bytes makes an
        // mtu-sized frame.
        val sum = ByteArray(data.size + 2)
        sum[0] = 0xA6.toByte()
        sum[1] = mtuSplitHex
        System.arraycopy(data, 0, sum, 2, data.size)
        sendCertData(sum)
    }

    private fun reset() {
        countPage = 0
        currentPage = 0
        end = 0
    }

    private fun sendCertData(data: ByteArray) {
        // While idle nothing is sent and no timer is armed.
        if (certState == 0) {
            return
        }
        // If no reply clears it within TIMEOUT_WAIT, the session goes idle with code 3; timers are
        // added, not replaced.
        val SEND_TIMEOUT = Observable.timer(TIMEOUT_WAIT, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        timeoutDis.add(SEND_TIMEOUT.subscribe({
            certState = 0
            certCallBack?.onCertError(3, R.string.cert_device_not_prepared)
        }, {}))
        certCallBack?.executeCertSend(data)
    }

    /**
     *  收到指令回包
     */
    fun receiveCertData(command: Byte, data: ByteArray?) {
        //有回包 -> 取消超时等待
        timeoutDis.clear()
        // The timer is cleared before this check, so late replies after an error still cancel
        // pending timers.
        if (certState == 0) {
            //空闲 直接丢弃包
            return
        }
        //固件升级数据包
        if (command == 0xA5.toByte()) {
            // A first byte of 1 means the device accepted; the first page goes out before the
            // state becomes 2 and onCertStart fires.
            if (data != null && data.isNotEmpty()) {
                if (data[0] == 1.toByte()) {
                    //初始化等待包
                    handleCertData()
                    //初始化完成
                    certState = 2
                    certCallBack?.onCertStart()
                } else {
                    certState = 0
                    certCallBack?.onCertError(0, R.string.cert_device_not_prepared)
                }
            } else {
                certState = 0
                certCallBack?.onCertError(1, R.string.cert_device_not_prepared)
            }
        }
        //升级包确认
        else if (command == 0xA6.toByte()) {
            // Each chunk acknowledgement sends the next step; its payload is not read.
            handleCertData()
        }
        //校验流程
        else if (command == 0xA7.toByte()) {
            // A null or empty 0xA7 reply changes no state.
            if (data != null && data.isNotEmpty()) {
                if (data[0] == 0x1.toByte()) {
                    certState = 0
                    certCallBack?.onCertSuccess()
                } else {
                    certState = 0
                    certCallBack?.onCertError(2, R.string.cert_device_not_prepared)
                }
            }
        }
    }

    /**
     * Stops timers, zeroes the counters and idles; the stored callback and file bytes are kept.
     */
    fun release() {
        timeoutDis.clear()
        reset()
        certState = 0
    }


    /**
     * @param filePath 读取文件 为byte均按字节读取
     */
    fun startCert(filePath: String, mtu: Int, certCallBack: CertCallBack) {
        // While idle the callback is stored even if the path checks below fail.
        if (certState == 0) this.certCallBack = certCallBack
        if (TextUtils.isEmpty(filePath)) {
            certCallBack.onCertError(4, R.string.cert_device_not_prepared)
            return
        }
        val file = File(filePath)
        if (!file.isFile || !file.exists()) {
            certCallBack.onCertError(5, R.string.cert_device_not_prepared)
            return
        }
        // Reads the whole file into memory before delegating.
        startCert(file.readBytes(), mtu, certCallBack)
    }

    fun startCert(origin: ByteArray, mtu: Int, certCallBack: CertCallBack) {
        // The callback is replaced only after the busy check, so a rejected call leaves the
        // running session's events with the original caller.
        if (certState != 0) {
            //正在升级
            certCallBack.onCertError(6, R.string.cert_device_busy)
            return
        }
        this.certCallBack = certCallBack
        // Requires mtu of at least 20, so unit is at least 18.
        if (mtu < 20) {
            certCallBack.onCertError(7, R.string.cert_device_not_prepared)
            return
        }
        if (origin.isEmpty()) {
            certCallBack.onCertError(8, R.string.cert_device_not_prepared)
            return
        }
        // Copied so later changes to the caller's array do not affect the session.
        this.fileArray = origin.clone()
        if (fileArray.isEmpty()) {
            certCallBack.onCertError(9, R.string.cert_device_not_prepared)
            return
        }
        reset()
        // Example: mtu 23 gives unit 21, and 100 bytes give countPage 4 and end 16.
        unit = mtu - 2
        countPage = fileArray.size / unit
        end = fileArray.size % unit
        val data = CertHexUtil.lengthToArray(fileArray.size)
        // Set before packToA5 because sendCertData drops frames while the state is idle.
        certState = 1
        packToA5(data)
    }


}
