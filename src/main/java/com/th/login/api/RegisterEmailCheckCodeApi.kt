/*
 * Describes a request to public/app/captcha/validateRegisterEmail that is sent as JSON, and holds
 * a nested model for its body.
 */
package com.th.login.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class RegisterEmailCheckCodeApi : IRequestApi, IRequestType {

    override fun getApi(): String {
        return "public/app/captcha/validateRegisterEmail"
    }


    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    /**
     * The SerializedName annotations pin the JSON keys to email and uuid, whatever the Kotlin
     * properties are named.
     */
    data class CheckEmail(
        @SerializedName("email")
        var email: String,
        @SerializedName("uuid")
        var uuid: String
    )
}
