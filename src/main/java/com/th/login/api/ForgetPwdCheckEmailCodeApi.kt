/*
 * Describes a request to public/app/captcha/validateEmailPassword that is sent as JSON, and holds
 * a nested model for its body.
 */
package com.th.login.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ForgetPwdCheckEmailCodeApi : IRequestApi, IRequestType {

    override fun getApi(): String {
        return "public/app/captcha/validateEmailPassword"
    }


    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    /**
     * The SerializedName annotations fix the JSON keys as email and uuid, so renaming either
     * Kotlin property does not change the request body.
     */
    data class CheckEmail(
        @SerializedName("email")
        var email: String,
        @SerializedName("uuid")
        var uuid: String
    )
}
