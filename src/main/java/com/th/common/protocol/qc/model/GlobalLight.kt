/*
 * Holds app-wide cached light state in one lazily created instance guarded by a lock. It contains
 * the Light record filled by QCLightProtocol, plus mode selections and list indices.
 */
package com.th.common.protocol.qc.model

import kotlin.LazyThreadSafetyMode

class GlobalLight private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalLight() }
        /**
         * JvmName gives this function the JVM name instanceOf, so it does not clash with the
         * getter generated for instance.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    val light: Light = Light()
    @JvmName("lightOf") fun getLight() = light

    var lightStaticMode = 0x01 // 1静态表示图案
    var builtinMode = 0x0b      // 0x0b 内置模式
    var sceneMode = 0xc0        // 0xc0 氛围模式

    var subMusicMode = 0       // 具体音乐分类模式
    var subSceneMode = 1   // 旋律第一首
    var recordSceneIndex = 0 // 索引
    var recordMusicIndex = 1 // 音乐分类第一首
    var recordMicIndex = 0 // 麦克风分类第一首

    var isSupportStore = false

    /**
     * Restores the mode, index and isSupportStore defaults. lightStaticMode and the light record
     * are left unchanged.
     */
    fun reset() {
        builtinMode = 0x0b      // 0x0b 内置模式
        sceneMode = 0xc0        // 0xc0 氛围模式

        subMusicMode = 0       // 具体音乐分类模式
        subSceneMode = 1       // 旋律第一首

        recordSceneIndex = 0 // 索引
        recordMusicIndex = 1 // 音乐分类第一首
        recordMicIndex = 0 // 麦克风分类第一首

        isSupportStore = false
    }
}
