/*
 * Names the device/app/getDeviceCert endpoint, leaving the body type to EasyHttp's default.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi

class DeviceCertApi : IRequestApi {
    override fun getApi(): String {
        return "device/app/getDeviceCert"
    }
}
