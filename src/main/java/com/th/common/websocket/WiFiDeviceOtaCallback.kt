/*
 * Listener for a Wi-Fi device OTA: start, progress, success and failure.
 */
package com.th.common.websocket

interface WiFiDeviceOtaCallback {

    fun onOTAStart()

    fun onOTAProgress(progress: Int)

    fun onOTASuccess()

    fun onOTAFail()
}
