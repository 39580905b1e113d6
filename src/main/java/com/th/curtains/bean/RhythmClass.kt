/*
 * Gson model of one rhythm curtain class, reading its id, title and value from the JSON keys of
 * the same names.
 */
package com.th.curtains.bean

import com.google.gson.annotations.SerializedName

data class RhythmClass(
    @SerializedName("rhythmCurtainClassId")
    var rhythmCurtainClassId: Int,
    @SerializedName("rhythmCurtainClassTitle")
    var rhythmCurtainClassTitle: String,
    @SerializedName("rhythmCurtainClassValue")
    var rhythmCurtainClassValue: String
)
