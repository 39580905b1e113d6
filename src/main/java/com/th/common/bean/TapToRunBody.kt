package com.th.common.bean

import java.io.Serializable

/**
 * @Desc   tap to run
 */
data class TapToRunBody(
    var deviceNickName: String,
    var tapToRunDeviceCode: String,
    var actions: String
) : Serializable
