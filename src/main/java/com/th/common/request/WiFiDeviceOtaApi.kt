/*
 * Names the public/app/ota/setOtaUrl endpoint for EasyHttp and asks for its request body as JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class WiFiDeviceOtaApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "public/app/ota/setOtaUrl"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
