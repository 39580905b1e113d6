/*
 * Describes a request whose body is sent as form fields to the path returned by getApi. Also holds
 * PrivacyBean, a Gson bean built from four JSON string fields, each read from the key named in its
 * SerializedName annotation.
 */
package com.th.common.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * @desc 国家、语言接口
 */
class PrivacyApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "model/multi/app/getUrlLanguage"
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    data class PrivacyBean(
        @SerializedName("privacyPolicy") val privacyPolicy: String,
        @SerializedName("userAgreement") val userAgreement: String,
        @SerializedName("childPrivacyProtect") val childPrivacyProtect: String,
        @SerializedName("language") val language: String
    )

}
