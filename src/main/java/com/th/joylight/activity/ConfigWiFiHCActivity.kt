package com.th.joylight.activity

import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "app/wifiHcConfig")
class ConfigWiFiHCActivity : BaseConfigWiFiActivity() {
    override fun dataStatistics() {}


    /**
     * Command type bytes for this device family, used by BaseConfigWiFiActivity. Connect and
     * disconnect share one byte.
     */
    override fun connectWifiCmdType(): Byte {
        return 116.toByte()
    }

    override fun disconnectWifiCmdType(): Byte {
        return 116.toByte()
    }

    override fun readDeviceWiFiRSSICmdType(): Byte {
        return 127.toByte()
    }

    override fun setUserGroupIdCmdType(): Byte {
        return 119.toByte()
    }

    override fun setBindCmdType(): Byte {
        return 120.toByte()
    }

    override fun setWifiNameCmdType(): Byte {
        return 114.toByte()
    }

    override fun setWifiPwdCmdType(): Byte {
        return 115.toByte()
    }

    /**
     * The cloud name, certificate state and bind state reads all use the same command byte.
     */
    override fun readWifiDeviceCloudNameCmdType(): Byte {
        return 121.toByte()
    }

    override fun readWifiDeviceCertificateStateCmdType(): Byte {
        return 121.toByte()
    }

    override fun readWifiDeviceBindStateType(): Byte {
        return 121.toByte()
    }
}
