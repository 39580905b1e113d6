/*
 * Describes a request to public/app/captcha/validateSmsCode that is sent as JSON, and holds a
 * nested model for its body.
 */
package com.th.login.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class CheckSmsCodeApi : IRequestApi, IRequestType {

    override fun getApi(): String {
        return "public/app/captcha/validateSmsCode"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    /**
     * Gson writes account under the JSON key phoneNumber, so renaming the Kotlin property keeps
     * the key the server sees.
     */
    data class CheckCode(
        @SerializedName("phoneNumber")
        var account: String,
        @SerializedName("uuid")
        var uuid: String
    )
}
