/*
 * Serializable tap-to-run record holding an id, a name and an untyped, nullable body.
 */
package com.th.common.bean

import java.io.Serializable

/**
 * Java serialization fails unless tapToRunBody is null or itself Serializable.
 */
data class TapRunBean(
    var tapToRunId: Long,
    var tapToRunName: String,
    var tapToRunBody: Any?
) : Serializable
