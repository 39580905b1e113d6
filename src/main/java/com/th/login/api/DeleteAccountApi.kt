/*
 * Describes a request to the relative path user/app/outUser, and the HTTP client sends its body as
 * JSON.
 */
package com.th.login.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeleteAccountApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "user/app/outUser"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
