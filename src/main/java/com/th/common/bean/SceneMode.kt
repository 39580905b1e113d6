/*
 * Same shape as QCSceneMode: read-only title, src and sceneValue.
 */
package com.th.common.bean

data class SceneMode (
    val title: String,
    val src: Int,
    val sceneValue: Int
)
