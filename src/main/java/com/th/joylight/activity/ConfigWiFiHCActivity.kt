/*
 * Supplies the command bytes that the base WiFi configuration screen asks for, taking each one
 * from the named HCCommand constants. Connect and disconnect both return SET_WIFI_ACTION. The
 * cloud-name, certificate-state and bind-state reads all return READ_WIFI_DEVICE_CONFIG, so those
 * requests cannot be told apart by the command byte alone. dataStatistics does nothing.
 */
package com.th.joylight.activity

import com.th.common.protocol.hc.model.HCCommand
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "app/wifiHcConfig")
class ConfigWiFiHCActivity : BaseConfigWiFiActivity() {
    override fun dataStatistics() {}


    override fun connectWifiCmdType(): Byte {
        return HCCommand.SET_WIFI_ACTION
    }

    override fun disconnectWifiCmdType(): Byte {
        return HCCommand.SET_WIFI_ACTION
    }

    override fun readDeviceWiFiRSSICmdType(): Byte {
        return HCCommand.READ_RSSI
    }

    override fun setUserGroupIdCmdType(): Byte {
        return HCCommand.SET_GROUP_ID
    }

    override fun setBindCmdType(): Byte {
        return HCCommand.CHANGE_BIND
    }

    override fun setWifiNameCmdType(): Byte {
        return HCCommand.SET_WIFI_NAME
    }

    override fun setWifiPwdCmdType(): Byte {
        return HCCommand.SET_WIFI_PWD
    }

    override fun readWifiDeviceCloudNameCmdType(): Byte {
        return HCCommand.READ_WIFI_DEVICE_CONFIG
    }

    override fun readWifiDeviceCertificateStateCmdType(): Byte {
        return HCCommand.READ_WIFI_DEVICE_CONFIG
    }

    override fun readWifiDeviceBindStateType(): Byte {
        return HCCommand.READ_WIFI_DEVICE_CONFIG
    }
}
