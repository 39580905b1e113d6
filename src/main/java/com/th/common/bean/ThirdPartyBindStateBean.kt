/*
 * Gson maps two JSON status fields, each parsed as a Double, into this holder.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

data class ThirdPartyBindStateBean (

    @SerializedName("alexaBingStatus")
    var alexaBingStatus :Double,

    @SerializedName("googleBingStatus")
    var googleBingStatus :Double

)
