/*
 * Gives the base WiFi configuration screen its command bytes as literal values, and is routed
 * under app/wifiConfig. Connect and disconnect share the byte 4, written once in hex. The three
 * device-config reads share 9, and dataStatistics does nothing.
 */
package com.th.joylight.activity

import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "app/wifiConfig")
class ConfigWiFiQCActivity : BaseConfigWiFiActivity() {
    override fun dataStatistics() {}


    override fun connectWifiCmdType(): Byte {
        return 4.toByte()
    }

    override fun disconnectWifiCmdType(): Byte {
        return 0x04
    }

    override fun readDeviceWiFiRSSICmdType(): Byte {
        return 15.toByte()
    }

    override fun setUserGroupIdCmdType(): Byte {
        return 7.toByte()
    }

    override fun setBindCmdType(): Byte {
        return 8.toByte()
    }

    override fun setWifiNameCmdType(): Byte {
        return 2.toByte()
    }

    override fun setWifiPwdCmdType(): Byte {
        return 3.toByte()
    }

    override fun readWifiDeviceCloudNameCmdType(): Byte {
        return 9.toByte()
    }

    override fun readWifiDeviceCertificateStateCmdType(): Byte {
        return 9.toByte()
    }

    override fun readWifiDeviceBindStateType(): Byte {
        return 9.toByte()
    }
}
