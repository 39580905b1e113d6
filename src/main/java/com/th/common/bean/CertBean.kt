/*
 * Gson maps the JSON keys deviceCertUrl and deviceCertMd5 to certUrl and certMd5.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

data class CertBean(
    @SerializedName("deviceCertUrl") var certUrl: String,
    @SerializedName("deviceCertMd5") var certMd5: String
)
