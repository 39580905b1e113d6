/*
 * Holds compile-time constants: asset file names, group size limits and product ID strings.
 * Because they are const val, their values are inlined into every caller, so a change only takes
 * effect once the callers are recompiled.
 */
package com.th.common.constants

object ConfigConstants {
    /**
     *  数据相关
     */
    const val ASSETS_HC_DIY_TYPE = "hc_diy_type.json"
    /**
     * Unlike the other asset names, this is a prefix without an extension, so callers must append
     * the rest of the file name.
     */
    const val ASSETS_HC_MODE_LIST = "hc_model_"
    const val ASSETS_HC_MODE_CLASS = "hc_model_class.json"
    const val ASSETS_HC_MODE_CLASS_YH = "hc_model_class_yh.json"
    const val ASSETS_HC_RHYTHM_MODE = "hc_rhythm_model.json"
    const val ASSETS_PRIVACY = "privacy.json"

    // 分组相关
    const val GROUP_SIZE_MAX_LIMIT = 50
    /**
     * Both per-type group limits are 4, separate from the overall GROUP_SIZE_MAX_LIMIT of 50.
     */
    const val GROUP_TYPE_COMMON_BT_MAX_DEVICE_LIMIT = 4
    const val GROUP_TYPE_SAME_MODEL_MAX_DEVICE_LIMIT = 4

    // 产品ID
    const val PID_P00B = "P00B"
    const val PID_P00D = "P00D"
    const val PID_P022 = "P022"
    const val PID_P020 = "P020"
    const val PID_P036 = "P036"
    const val PID_P019 = "P019"
    const val PID_P01A = "P01A"
    const val PID_P031 = "P031"
    const val PID_P028 = "P028"
    const val PID_P029 = "P029"
    const val PID_P01D = "P01D"
    const val PID_P02B = "P02B"
    const val PID_P02D = "P02D"
    const val PID_P01B = "P01B"
}
