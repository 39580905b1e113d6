/*
 * Turns an integer scene code reported by the device into a string resource ID for display. The
 * lookup table is built once, when the object is first initialised, and is never changed
 * afterwards. Lookups go through getSceneTextForValue, which maps any code missing from the table
 * to the entry for 0x02.
 */
package com.th.common.constants

import com.th.common.R

object QCSceneUtil {
    /**
     * The table is built with mutableMapOf but exposed as a read-only Map. Its keys run without
     * gaps from 0x02 to 0x1E, then from 0xC0 to 0xC8. Codes 0x00, 0x01 and 0x1F to 0xBF have no
     * entry and fall back in getSceneTextForValue.
     */
    private val SCENE_MAP: Map<Int, Int> = mutableMapOf<Int, Int>().apply {
        // 单色场景
        put(0x02, R.string.static_red)
        put(0x03, R.string.static_blue)
        put(0x04, R.string.static_green)
        put(0x05, R.string.static_cyan)
        put(0x06, R.string.static_yellow)
        put(0x07, R.string.static_purple)
        put(0x08, R.string.static_white)
        // 多彩渐变 跳变
        put(0x09, R.string.three_beat_change)
        put(0x0A, R.string.seven_beat_change)
        // 多彩渐变 呼吸
        put(0x0B, R.string.three_gradual_change)
        put(0x0C, R.string.seven_gradual_change)
        // 单彩渐变
        put(0x0D, R.string.red_gradual_change) // 红色渐变
        put(0x0E, R.string.green_gradual_change) // 绿色渐变
        put(0x0F, R.string.blue_gradual_change) // 蓝色渐变
        put(0x10, R.string.yellow_gradual_change) // 黄色渐变
        put(0x11, R.string.cyan_gradual_change) // 青色渐变
        put(0x12, R.string.purple_gradual_change) // 紫色渐变
        put(0x13, R.string.white_gradual_change) // 白色渐变
        put(0x14, R.string.red_green_gradual_change) // 红绿渐变
        put(0x15, R.string.red_blue_gradual_change) // 红蓝渐变
        put(0x16, R.string.green_blue_gradual_change) // 绿蓝渐变
        // 单彩闪烁
        put(0x17, R.string.seven_flash) // 七彩闪烁
        put(0x18, R.string.red_flash) // 红色闪烁
        put(0x19, R.string.green_flash) // 绿色闪烁
        put(0x1A, R.string.blue_flash) // 蓝色闪烁
        put(0x1B, R.string.yellow_flash) // 黄色闪烁
        put(0x1C, R.string.cyan_flash) // 青色闪烁
        put(0x1D, R.string.purple_flash) // 紫色闪烁
        put(0x1E, R.string.white_flash) // 白色闪烁
        // 特殊模式（0xC0-0xC8）
        put(0xC0, R.string.scene_mode_wanan) // 晚安
        put(0xC1, R.string.scene_mode_yuedu) // 阅读
        put(0xC2, R.string.scene_mode_custom) // 自定义
        put(0xC3, R.string.scene_mode_binfeng)
        put(0xC4, R.string.scene_mode_xuancai) // 炫彩
        put(0xC5, R.string.scene_mode_banlan) // 斑斓
        put(0xC6, R.string.scene_mode_huoyan) // 火焰
        put(0xC7, R.string.scene_mode_shandong) // 闪动
        put(0xC8, R.string.scene_mode_dengguangxiu) // 灯光秀
    }

    /**
     * 获取场景对应的文本资源ID，未知场景时返回0x02对应的资源
     */
    fun getSceneTextForValue(value: Int): Int {
        // For example, 0x0A returns R.string.seven_beat_change, while 0x50 is missing and returns
        // the 0x02 entry, R.string.static_red. The !! holds only because key 2 is put into the
        // table above; removing that entry would make every unknown code throw
        // NullPointerException.
        return SCENE_MAP[value] ?: SCENE_MAP[2]!!
    }
}
