/*
 * Wraps a single tap-to-run id in a Serializable data class.
 */
package com.th.common.bean

import java.io.Serializable

data class AddTapRunBean(
    var tapToRunId: Long
) : Serializable
