/*
 * Holds one shared, mutable set of curtain state in a single lazily created instance. This covers
 * the switch, mode levels, numbered raw bytes, brightness, speed, sensitivity, animation and
 * static colors, and image resolution. Only creation is synchronized, so every caller reads and
 * writes the same unguarded fields.
 */
package com.th.common.protocol.curtain

class CurtainAttribute private constructor() {
    var lightState = false //开关
    var modeLevel1 = 0.toByte()
    var modeLevel2 = 0.toByte()
    var modeLevel3 = 0.toByte()
    var modeLevel4 = 0.toByte()

    var byte12 = 0.toByte()




    var byte14 = 0.toByte()
    var byte15 = 0.toByte()
    var byte16 = 0.toByte()
    var byte17 = 0.toByte()
    var byte18 = 0.toByte()
    var byte19 = 0.toByte()
    var byte20 = 0.toByte()
    var byte21 = 0.toByte()
    var byte22 = 0.toByte()
    var byte23 = 0.toByte()
    var byte24 = 0.toByte()
    var byte25 = 0.toByte()
    var byte26 = 0.toByte()
    var byte27 = 0.toByte()
    var byte28 = 0.toByte()
    var byte29 = 0.toByte()
    var galleryType = 0.toByte()//相册类型
    /**
     * Brightness, speed and sensitivity start at 50. Nothing here limits their range.
     */
    var brightness = 50 //亮度
    var speed = 50
    var sensitivity = 50

    //动画
    var animState = false //动画状态
    var animIndex = 0 //动画索引
    var aminRhythmMode = 0.toByte() //动画音乐节奏模式
    var staticColorR = 0 //静态颜色
    var staticColorG = 0
    var staticColorB = 0
    var staticColorW = 0
    var byteAnimR = 0.toByte() //动画颜色
    var byteAnimG = 0.toByte()
    var byteAnimB = 0.toByte()
    var byteOrderR = 0.toByte() //顺序颜色
    var byteOrderG = 0.toByte()
    var byteOrderB = 0.toByte()

    //图片
    var imgRhythmMode = 0.toByte() //图片音乐节奏模式
    /**
     * Resolution defaults to 20 rows by 20 columns.
     */
    var resolutionRatioRow = 20 //分辨率(行)
    var resolutionRatioColumns = 20 //分辨率(列)
    var byte35 = 0.toByte()

    companion object {
        /**
         * 线程安全的懒加载单例
         */
        val instance: CurtainAttribute by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CurtainAttribute()
        }
        // The JVM name instanceOf avoids a clash with the generated getInstance getter.
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
