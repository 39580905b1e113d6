/*
 * Holds a title, src and sceneValue, all read-only after construction.
 */
package com.th.common.bean

data class QCSceneMode (
    val title: String,
    val src: Int,
    val sceneValue: Int
)
