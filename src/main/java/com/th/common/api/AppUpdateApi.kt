/*
 * Describes the update-check request for the HTTP library: the relative path it calls, and that
 * its body is sent as JSON.
 */
package com.th.common.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * @desc 更新
 */
class AppUpdateApi :IRequestApi,IRequestType{
    override fun getApi(): String {
        return "public/app/update/checkUpdate"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
