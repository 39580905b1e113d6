/*
 * Gson fills this user record from JSON keys named after each property, and fields typed as
 * nullable may be left without a value.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The defaults of 0 apply to Kotlin constructor calls that leave out userGroup or userPwd.
 */
data class UserInfo(
    @SerializedName("userGroup")
    var userGroup: Long = 0,

    @SerializedName("userIcon")
    var userIcon: String?,

    @SerializedName("userMailbox")
    var userMailbox: String,

    @SerializedName("userName")
    var userName: String,

    @SerializedName("userPwd")
    var userPwd: Int = 0,

    @SerializedName("userTel")
    var userTel: String?,

    @SerializedName("userWiFiName")
    var userWiFiName: String?,

    @SerializedName("userWiFiPwd")
    var userWiFiPwd: String?
)
