/*
 * Defines one HTTP request as the getDeviceIp path plus a JSON body type.
 */
package com.th.common.bean

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class RealIpApi : IRequestApi, IRequestType {
    /**
     * Tells the request library to encode the request body as JSON.
     */
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi(): String {
        return "model/multi/app/getDeviceIp"
    }
}
