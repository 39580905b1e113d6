package com.th.common.bean

import java.io.Serializable

/**
 * @Desc   tap to run
 */
data class TapToRunObjBody(
    var tapToRunBody: MutableList<TapToRunBody>
) : Serializable
