package com.th.common.bean

import java.io.Serializable

/**
 * @Desc   tap to run
 */
data class TapRunBody(
    var tapToRunDeviceCode: String = "",
    var actions: ArrayList<String> = arrayListOf()
) : Serializable
