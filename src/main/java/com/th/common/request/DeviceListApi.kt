/*
 * Names the device/app/getDevice endpoint for EasyHttp and asks for its request body as JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeviceListApi :  IRequestApi, IRequestType {
    override fun getApi(): String {
        return "device/app/getDevice"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
