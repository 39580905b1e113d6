/*
 * Names the device/app/resetDeviceMac endpoint for EasyHttp and asks for its request body to be
 * sent as JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ResetWifiDeviceApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "device/app/resetDeviceMac"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
