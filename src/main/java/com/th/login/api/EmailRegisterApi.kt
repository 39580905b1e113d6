/*
 * Describes a request to the relative path public/app/user/register, and the HTTP client sends its
 * body as JSON.
 */
package com.th.login.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class EmailRegisterApi : IRequestApi, IRequestType {

    override fun getApi(): String {
        return "public/app/user/register"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
