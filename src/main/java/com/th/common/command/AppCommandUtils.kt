/*
 * Sends Wi-Fi, cloud-binding, platform and network-query commands to a device through the
 * BlueDeviceManager singleton. Each method pairs a command byte, overridable through a default
 * parameter, with a payload of one or more bytes. Most methods use sendCommand. setPlatform,
 * readPlatform, readDeviceWiFiIP and readDeviceWiFiRSSI use sendCommandToGroup. No method returns
 * a value or keeps state, so any device reply has to be handled by whatever consumes
 * BlueDeviceManager's incoming data.
 */
package com.th.common.command

import android.text.TextUtils
import com.th.common.utils.BlueDeviceManager

object AppCommandUtils {
    /**
     * 连接wifi指令
     */
    fun connectWifi(cmd: Byte = 0x04) {
        // Connect and disconnect share the default command 0x04 and differ only in the payload:
        // 0x01 here, 0x00 in disconnectWifi.
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x01.toByte())
    }

    /**
     * 断开wifi指令
     */
    fun disconnectWifi(cmd: Byte = 0x04) {
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x00.toByte())
    }

    /**
     * 取消设备wifi OTA指令
     */
    fun cancelWifiDeviceOta(cmd: Byte = 0x0e) {
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x01.toByte())
    }

    /**
     * 读取wifi云端套餐是否绑定和设备是否认证状态
     */
    fun readWifiDeviceCertificateState(cmd: Byte = 0x09) {
        // Command 0x09 is shared by three read methods, and the payload picks the item: 0x07 here,
        // 0x04 for the cloud name, 0x06 for the bind state.
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x07.toByte())
    }

    /**
     * 读取设备云端名称指令
     */
    fun readWifiDeviceCloudName(cmd: Byte = 0x09) {
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x04.toByte())
    }

    /**
     * 读取wifi云端套餐是否绑定状态
     */
    fun readWifiDeviceBindState(cmd: Byte = 0x09) {
        BlueDeviceManager.getInstance().sendCommand(cmd, 0x06.toByte())
    }

    /**
     * 绑定云端套餐
     */
    fun setBind(isBind: Boolean, cmd: Byte = 0x08) {
        // The Boolean is sent as one byte, so setBind(true) sends payload 0x01 and setBind(false)
        // sends 0x00.
        BlueDeviceManager.getInstance().sendCommand(cmd, if (isBind) 0x01.toByte() else 0x00.toByte())
    }

    /**
     * 设备连接到指定的Wi-Fi
     */
    fun setWifiName(name: String, cmd: Byte = 0x02) {
        // Kotlin's toByteArray() encodes as UTF-8, and the spread operator passes each byte as a
        // separate vararg element; no length limit is applied here.
        BlueDeviceManager.getInstance().sendCommand(cmd, *name.toByteArray())
    }

    /**
     * 用于发送密码给指定Wi-Fi
     */
    fun setWifiPwd(pwd: String, cmd: Byte = 0x03) {
        // TextUtils.isEmpty is true for an empty string, so an open network's empty password goes
        // out as a single 0x00 byte rather than an empty payload.
        if (TextUtils.isEmpty(pwd)) {
            BlueDeviceManager.getInstance().sendCommand(cmd, 0x00.toByte())
        } else {
            BlueDeviceManager.getInstance().sendCommand(cmd, *pwd.toByteArray())
        }
    }

    /**
     * 设置渠道号和域名类型
     */
    fun setPlatform() {
        // Takes no arguments, so the device is always given the fixed payload 0x02 under command
        // 0x42.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x42.toByte(), 0x02.toByte())
    }

    /**
     * 读取设备渠道号和域名类型
     */
    fun readPlatform() {
        BlueDeviceManager.getInstance().sendCommandToGroup(0x47.toByte(), 0x01.toByte())
    }

    /**
     * 指令介绍：
     * 使用本指令设置用户组ID
     */
    fun setUserGroupId(groupId: String, cmd: Byte = 0x07) {
        BlueDeviceManager.getInstance().sendCommand(cmd, *groupId.toByteArray())
    }

    /**
     * 握手验证，目前为空实现
     */
    fun shakeHandsByCode(authCode: Long) {
    }

    /**
     * 指令介绍：
     * 查询当前WIFI设备的IP地址
     */
    fun readDeviceWiFiIP(cmd: Byte = 0x36) {
        // Like readDeviceWiFiRSSI, this query uses the group path with payload 0x01 and differs
        // only in the command byte.
        BlueDeviceManager.getInstance().sendCommandToGroup(cmd, 0x01.toByte())
    }

    /**
     * 指令介绍：
     * 查询设备与WIFI信号强度
     */
    fun readDeviceWiFiRSSI(cmd: Byte = 0x0F) {
        BlueDeviceManager.getInstance().sendCommandToGroup(cmd, 0x01.toByte())
    }
}
