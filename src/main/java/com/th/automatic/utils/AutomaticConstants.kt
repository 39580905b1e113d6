/*
 * Shared keys and codes for the automation screens: intent extra names, event names and scene type
 * codes. AutomaticConvert compares smartScenesType with the two type codes, and smartScenesName
 * with the morning and night names, to pick out the fixed day/night scenes.
 */
package com.th.automatic.utils

object AutomaticConstants {
    const val ACTION_CONFIRM_DEVICE_ACTION = "ACTION_CONFIRM_DEVICE_ACTION"

    /**
     * smartScenesType values: 0 marks the morning/night pair and 1 marks other automations.
     */
    const val AUTOMATIC_TYPE_DAY_NIGHT = 0
    const val AUTOMATIC_TYPE_OTHER = 1

    const val EVENT_MULTI_SELECT_DEVICE = "EVENT_MULTI_SELECT_DEVICE"
    const val EVENT_AUTOMATIC_ADD = "EVENT_AUTOMATIC_ADD"
    const val EVENT_AUTOMATIC_UPDATE = "EVENT_AUTOMATIC_UPDATE"

    const val EVENT_AUTOMATIC_DELETE = "EVENT_AUTOMATIC_DELETE"

    const val EXTRA_AUTOMATIC_ADD_SCENE = "automaticAddScene"
    const val EVENT_ADD_AUTOMATIC_SCENE = "EVENT_ADD_AUTOMATIC_SCENE"
    const val EVENT_EDIT_AUTOMATIC_SCENE = "EVENT_EDIT_AUTOMATIC_SCENE"
    const val GOOD_MORNING = "Good Morning"
    const val GOOD_NIGHT = "Good Night"

    const val EXTRA_FILTER_CLOUD_NAME_LIST = "filter_cloud_name_list"
    const val EXTRA_IS_MORNING = "isMorning"

    const val EXTRA_MORNING_NIGHT = "editMorningNight"

    const val EXTRA_IS_EDIT_AUTOMATIC = "isEditAutomatic"

    const val EVENT_SELECT_REPEAT = "selectRepeat"

    const val EXTRA_REPEAT_LIST = "repeatList"

    const val EXTRA_MAC_LIST = "macList"
}
