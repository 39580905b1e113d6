/*
 * Gathers the string keys, numeric codes and timeouts that the rest of the app shares, all but one
 * of them compile-time constants in a single object. The strings serve as event names, intent
 * extra keys and stored-setting keys. A sender and a receiver match only when both use the same
 * value, and the comparison is exact and case-sensitive text. Kotlin inlines const values into
 * every caller, so changing one means rebuilding each module that reads it. The one var, the
 * control page tab Y position, is process-wide mutable state with no synchronization, and it
 * starts at 0.
 */
package com.th.common.utils

/**
 * Reading a const member needs no instance, because each read compiles to the literal itself; only
 * the var goes through the object instance.
 */
object Constants {



    /**
     * Every log line written with this tag carries its value, so log filters keyed on the old
     * value stop matching if it changes.
     */
    const val TAG = "JoyLight"


    //测试服务器连接
    const val TEST_SERVER = "https://server.example/"
    /**
     * The wss scheme runs this socket over TLS. It is set separately from the test server above,
     * so changing the host of one leaves the other unchanged.
     */
    const val TEST_SOCKET = "wss://socket.example/iot"


    /**
     * If passed to java.util.TimeZone.getTimeZone, this custom-offset form becomes a fixed zero
     * offset with no daylight-saving shifts, giving the same instants as UTC.
     */
    const val TIME_ZONE = "GMT+00:00"

    const val EVENT_LOCATION_CHANGE = "EVENT_LOCATION_CHANGE"
    const val EXTRA_CODE_TYPE = "codeType"
    const val CHANNEL_HOST = "CHANNEL_HOST"
    const val CHANNEL_WEBSOCKET = "CHANNEL_WEBSOCKET"
    //控制页标签栏的Y坐标
    var controlPageTabLocationY = 0
    const val EVENT_SEND_SEGMENT = "EVENT_SEND_SEGMENT"
    const val EVENT_RETRY_CONFIG = "EVENT_RETRY_CONFIG"
    const val EVENT_ASK_USER_DIY_EXIT = "EVENT_ASK_USER_DIY_EXIT"
    const val EVENT_CURTAINS_DIY_DONE = "EVENT_CURTAINS_DIY_DONE"
    const val EVENT_CURTAINS_EDIT_TEXT_DONE = "EVENT_CURTAINS_EDIT_TEXT_DONE"
    /**
     * Extra keys are matched with exact case, so a reader asking for "codeUuid" instead of this
     * value would find nothing and get its default.
     */
    const val EXTRA_CODE_UUID = "codeUUid"
    const val EXTRA_EMAIL_CODE = "emailCode"
    const val EXTRA_ACCOUNT = "account"
    const val EXTRA_CLASS_ID = "classId"
    const val EXTRA_MODEL_CLASS_ID = "modelClassId"
    const val EXTRA_SERIALIZABLE = "serializable"
    const val EXTRA_SHOW_LOCAL_DATA = "showLocalData"
    const val EXTRA_AUTOMATIC_NAME = "automaticName"
    const val EXTRA_EDIT_MAC = "edit_mac"
    const val EXTRA_FIRMWARE_VER = "firmwareVer"
    const val EXTRA_OTA_BEAN = "otaBean"
    const val EXTRA_ID = "id"
    const val EXTRA_IS_PHONE = "isPhone"
    const val EXTRA_NAME_TYPE = "nametype"
    /**
     * This key, the code-type key and the name-type key are three separate keys, so putting one in
     * an Intent does not satisfy a read of another.
     */
    const val EXTRA_TYPE = "type"
    const val EXTRA_EQUIP_MAC = "equipMac"
    const val EXTRA_NAME = "name"
    const val EXTRA_WEB_URL = "webUrl"
    const val EXTRA_MAX_PIXEL = "maxPixel"
    const val EXTRA_MAX_FRAME_NUM = "maxFrameNum"
    const val EXTRA_EDIT_DIY = "editdiy"
    const val EXTRA_HAS_CERT = "hasCert"
    const val EXTRA_DATA_TIME = "DataTime"
    const val EXTRA_MODE_TYPE_FIRE = "isFireworks"

    //获取亮灯模式的方向
    const val EXTRA_FATTER_POSITION = "fatterPosition"
    const val EXTRA_DIRECTION_POSITION = "directionPosition"
    //常规灯带编辑名称
    const val EXTRA_EDIT_NAME = "editName"
    const val EXTRA_COMMAND_VALUE = "commandValue"
    const val EXTRA_POSITION = "position"
    const val EXTRA_SAME_GROUP_MODE = "sameGroupMode"

    const val EVENT_BLE_DATA_REPLY = "EVENT_BLE_DATA_REPLY"
    //配网超时
    const val HANDLER_WHAT_CONFIG_TIME_OUT = 1000
    //网络超时
    const val HANDLER_WHAT_NET_TIME_OUT = 1001
    //应用暂停
    const val HANDLER_WHAT_APP_PAUSE = 1002
    //建立连接成功
    const val MSG_ESTABLISH_SUCCESS = "MSG_ESTABLISH_SUCCESS"
    const val CONNECTION_FAIL = "CONNECTION_FAIL"

    ///////////////////////   UI消息   ///////////////////////
    const val	MSG_SEND_CODE_SUCCESS = "SEND_CODE_SUCCESS"
    //登录成功
    const val	MSG_LOGIN_SUCCESS = "LOGIN_SUCCESS"
    //链接开始
    const val	MSG_CONNECT_START = "CONNECT_START"
    //链接成功
    const val	MSG_CONNECT_SUCCESS = "CONNECT_SUCCESS"

    //重置密码
    const val	MSG_RESET_PWD = "RESET_PWD"

    //取消编辑名称
    const val	MSG_CANCEL_EDIT_NAME = "CANCEL_EDIT_NAME"
    //跳转登录页
    const val	MSG_INTENT_LOGIN = "INTENT_LOGIN"

    /**
     * In this UI message block, most values drop the MSG_ prefix that their names carry, so a
     * search of logs or payloads must use the value, not the name.
     */
    const val	MSG_CHANGE_LOCALE = "CHANGE_LOCALE"
    //摇一摇亮灯成功
    const val	MSG_SHAKE_SUCCESS = "SHAKE_SUCCESS"

    const val	MSG_FIRMWARE_NO_NEW_VERSION = "FIRMWARE_NO_NEW_VERSION"
    //发现新版固件
    const val	MSG_NEW_FIRMWARE_VERSION = "NEW_FIRMWARE_VERSION"
    //开始网络等待
    const val	MSG_HTTP_START = "HTTP_START"
    //蓝牙开关打开
    const val	MSG_BLE_ON = "BLE_ON"
    //蓝牙开关关闭
    const val	MSG_BLE_OFF = "BLE_OFF"
    //蓝牙特征值通知失败
    const val	MSG_BLE_NOTIFY_FAIL = "NOTIFY_FAIL"
    //token失效
    const val	MSG_INVALID_TOKEN = "INVALID_TOKEN"
    //结束网络等待
    const val	MSG_HTTP_END = "HTTP_END"
    //同步设备
    const val	MSG_EVENT_SYNC_DEVICE = "MSG_EVENT_SYNC_DEVICE"
    //设备在线
    const val	MSG_EVENT_WIFI_ONLINE = "MSG_EVENT_WIFI_ONLINE"
    //设备离线
    const val	MSG_EVENT_WIFI_OFFLINE = "MSG_EVENT_WIFI_OFFLINE"


    //连接断开
    const val	MSG_DISCONNECTED = "MSG_DISCONNECTED"

    const val	MSG_EVENT_WEBSOCKET_OPEN = "MSG_EVENT_WEBSOCKET_OPEN"
    //websocket登出
    const val	MSG_WEBSOCKET_SIGN_OUT = "MSG_WEBSOCKET_SIGN_OUT"
    //退出登录
    const val	MSG_SIGN_OUT = "SIGN_OUT"
    const val	MSG_DELETE_DEVICE = "DELETE_DEVICE"
    const val	MSG_DELETE_ACCOUNT = "DELETE_ACCOUNT"
    const val	MSG_IS_EMAIL_PWD = "IS_EMAIL_PWD"
    /**
     * This message value and the firmware-version storage prefix further down are different
     * strings, so an event listener and a stored setting never collide.
     */
    const val	MSG_FIRMWARE_VERSION = "MSG_FIRMWARE_VERSION"
    //OTA成功
    const val	MSG_OTA_COMPLETE = "MSG_OTA_COMPLETE"
    const val	MSG_INIT_WIFI_LOADING_DIALOG = "MSG_INIT_WIFI_LOADING_DIALOG"
    const val	MSG_SHOW_LOADING = "MSG_SHOW_LOADING"
    const val	MSG_DISMISS_LOADING = "MSG_DISMISS_LOADING"
    const val	MSG_EVENT_NEED_FINISH = "MSG_EVENT_NEED_FINISH"
    const val MSG_EVENT_WIFI_OTA_PROGRESS = "MSG_EVENT_WIFI_OTA_PROGRESS"
    const val MSG_EVENT_WIFI_OTA_START = "MSG_EVENT_WIFI_OTA_START"
    const val MSG_EVENT_WIFI_OTA_END = "MSG_EVENT_WIFI_OTA_END"
    const val MSG_EVENT_WIFI_OTA_FAIL = "MSG_EVENT_WIFI_OTA_FAIL"

    const val MSG_CHECK_ONLY_SUPPORT_BLE = "MSG_CHECK_ONLY_SUPPORT_BLE"
    const val MSG_REFRESH_WIFI_STATE = "MSG_REFRESH_WIFI_STATE"
    //编辑组名
    const val MSG_EDIT_GROUP_NAME = "MSG_EDIT_GROUP_NAME"
    const val MSG_EVENT_NET_AVAILABLE = "MSG_EVENT_NET_AVAILABLE"
    const val MSG_EVENT_NET_UNAVAILABLE = "MSG_EVENT_NET_UNAVAILABLE"
    const val MSG_EVENT_SAME_MODEL_GROUP_EDITED = "MSG_EVENT_SAME_MODEL_GROUP_EDITED"
    const val MSG_EVENT_SUBSCRIBE_FAIL = "MSG_EVENT_SUBSCRIBE_FAIL"//云端订阅失败
    const val MSG_EVENT_LIGHT_OFF = "MSG_EVENT_LIGHT_OFF"//息灯
    //取消认证
    const val MSG_EVENT_CANCEL_CERT = "MSG_EVENT_CANCEL_CERT"
    const val MSG_EVENT_BACK_CNT_END = "MSG_EVENT_BACK_CNT_END"//倒计时结束
    const val MSG_EVENT_SET_SUB_MODE = "MSG_EVENT_SET_SUB_MODE"
    /**
     * There are five rise keys and five boom keys, numbered 1 to 5 and differing only in the last
     * digit. A key built from a prefix and a number outside 1 to 5 matches none of them.
     */
    const val KEY_FIRE_AUDIO_RISE_1 = "KEY_FIRE_AUDIO_RISE_1"
    const val KEY_FIRE_AUDIO_RISE_2 = "KEY_FIRE_AUDIO_RISE_2"
    const val KEY_FIRE_AUDIO_RISE_3 = "KEY_FIRE_AUDIO_RISE_3"
    const val KEY_FIRE_AUDIO_RISE_4 = "KEY_FIRE_AUDIO_RISE_4"
    const val KEY_FIRE_AUDIO_RISE_5 = "KEY_FIRE_AUDIO_RISE_5"
    const val KEY_FIRE_AUDIO_BOOM_1 = "KEY_FIRE_AUDIO_BOOM_1"
    const val KEY_FIRE_AUDIO_BOOM_2 = "KEY_FIRE_AUDIO_BOOM_2"
    const val KEY_FIRE_AUDIO_BOOM_3 = "KEY_FIRE_AUDIO_BOOM_3"
    const val KEY_FIRE_AUDIO_BOOM_4 = "KEY_FIRE_AUDIO_BOOM_4"
    const val KEY_FIRE_AUDIO_BOOM_5 = "KEY_FIRE_AUDIO_BOOM_5"
    const val EVENT_CUSTOM_COLOR = "EVENT_CUSTOM_COLOR"
    const val EVENT_PUSH_ONLINE_OFFLINE = "EVENT_PUSH_ONLINE_OFFLINE"
    const val EVENT_PUSH_ON_OFF = "EVENT_PUSH_ON_OFF"
    const val EVENT_PUSH_DELETE_DEVICE = "EVENT_PUSH_DELETE_DEVICE"
    const val EVENT_PUSH_SYSTEM_MSG = "EVENT_PUSH_SYSTEM_MSG"
    const val EVENT_PUSH_DISMISS_MSG_TIP = "EVENT_PUSH_DISMISS_MSG_TIP"
    const val EVENT_PUSH_CANCEL_SHARE = "EVENT_PUSH_CANCEL_SHARE"
    const val EVENT_FINISH_AND_DISCONNECTED = "EVENT_FINISH_AND_DISCONNECTED"
    const val EVENT_BLE_STATE_EXCEPTION = "EVENT_BLE_STATE_EXCEPTION"
    const val EVENT_CROP_IMG = "EVENT_CROP_IMG"
    const val EVENT_CROP_BMP = "EVENT_CROP_BMP"
    const val EVENT_COLLECT_CHANGE = "EVENT_COLLECT_CHANGE"
    const val EVENT_START_RECORD = "EVENT_START_RECORD"
    const val EVENT_STOP_RECORD = "EVENT_STOP_RECORD"
    /**
     * This is an extra key, not an event, even though it sits among the event names; it is read
     * from Intent extras, not from event subscriptions.
     */
    const val EXTRA_IS_START_PIXEL = "isStartPixel"
    const val EVENT_APP_UPDATE = "EVENT_APP_UPDATE"
    const val EVENT_FINISH_BY_BLE_REPLY = "EVENT_FINISH_BY_BLE_REPLY"
    const val EVENT_ALEXA_BIND_SUCCESS = "EVENT_ALEXA_BIND_SUCCESS"
    const val EVENT_SHARE_FINISH = "EVENT_SHARE_FINISH"
    const val EXTRA_IMG_URI = "imgUri"

    const val EVENT_WIFI_PWD = "EVENT_WIFI_PWD"
    const val EVENT_WIFI_DEIVCE_SUCCESS = "EVENT_WIFI_DEIVCE_SUCCESS"
    const val EVENT_WIFI_CHECK_SUBSCRIBE = "EVENT_WIFI_CHECK_SUBSCRIBE"
    const val EVENT_WIFI_STATE = "EVENT_WIFI_STATE"
    const val EVENT_WIFI_READ_CLOUD_NAME = "EVENT_WIFI_READ_CLOUD_NAME"
    const val EVENT_WIFI_NAME = "EVENT_WIFI_NAME"
    const val EVENT_WIFI_CONFIG_STATE = "EVENT_WIFI_CONFIG_STATE"
    const val EVENT_WIFI_CONFIG_FAIL_DESC = "EVENT_WIFI_CONFIG_FAIL_DESC"
    const val EVENT_WIFI_CERT_SUCCESS = "EVENT_WIFI_CERT_SUCCESS"
    const val EVENT_WIFI_BIND_USER = "EVENT_WIFI_BIND_USER"
    const val EVENT_WIFI_GROUP_ID = "EVENT_WIFI_GROUP_ID"
    const val EVENT_WIFI_CHANGE_BIND = "EVENT_WIFI_CHANGE_BIND"
    const val EVENT_SOCKET_CONFIG_STATE = "EVENT_SOCKET_CONFIG_STATE"
    const val EVENT_WIFI_CERTIFICATE_STATE = "EVENT_WIFI_CERTIFICATE_STATE"
    const val EVENT_HC_YH_ACTION = "EVENT_HC_YH_ACTION"

    //音频切换
    const val EVENT_HC_YH_AUDIO_ENABLE = "EVENT_HC_YH_AUDIO_ENABLE"
    /**
     * This is a stored-setting key, so changing its value leaves the saved choice under the old
     * key and reads fall back to their default.
     */
    const val SP_KEY_AUDIO_ENABLE = "SP_KEY_AUDIO_ENABLE"
    const val SP_KEY_AUDIO_TIPS = "SP_KEY_AUDIO_TIPS"

    //wifi ota操作最大超时为10秒
    const val WIFI_OPERATE_TIME_OUT = 1000 * 10L

    //wifi升级 每包发送结束时最大超时30秒
    const val WIFI_OTA_OPERATE_TIME_OUT = 1000 * 30L

    /**
     * It uses the same millisecond scale as the two Wi-Fi timeouts above: 1000 * 60L is 60,000 ms,
     * or one minute. The L makes the product a Long, so all three share one type.
     */
    const val WIFI_CONFIG_TIME_OUT = 1000 * 60L
    const val ACTION_COMMON_GROUP_ADD = "ACTION_COMMON_GROUP_ADD"
    const val ACTION_COMMON_GROUP_EDIT = "ACTION_COMMON_GROUP_EDIT"
    const val ACTION_WIFI_GROUP_DELETE = "ACTION_WIFI_GROUP_DELETE"
    /**
     * Its value differs from the next key only by the group part, so a check against one never
     * matches the other.
     */
    const val DRLECT_GROUP_EQUIP = "delectegroupquip"
    const val DRLECT_EQUIP = "delectequip"
    const val ADD_DEVICE_GROUP_NAME = "ADD_DEVICE_GROUP_NAME"
    /**
     * "deitgroupname" and "editGroupName" below are different keys, because the comparison is
     * exact in both spelling and case.
     */
    const val DECTGROUPNAME = "deitgroupname"
    const val EDIT_GROUP_NAME = "editGroupName"
    const val EDIT_DIY_NAME = "editDiyName"
    const val EDIT_DEVICE_NAME = "editDeviceName"


    const val EQUIP = "equip"
    const val MAIN_GROUP = "maingroup"
    const val DIRECTION = "direction"
    const val START_PIXEL_NUM = "startPixelNum"
    const val LIGHTNUM = "lightnum"
    const val LIGHTTYPE = "lighttype"
    const val LIGHTCOLOR = "lightcolor"
    const val TIMING = "timing"
    /**
     * The capital B is part of the key, so "bluetype" would not match.
     */
    const val BLUETYPE = "Bluetype"
    const val SECONDSTYPE = "secondstype"
    const val GROUP_NAME = "mGroupname"
    const val RECONNECTION = "reconnection"
    const val RECONNECTIONSCU = "reconnectionScu"
    const val FATTERN = "fattern"
    const val MICFATTERN = "micfattern"
    const val MICDIRECTION = "micdirection"
    const val STOPMIC = "stopMic"
    const val READ_ALARM = "readAlarm"

    //wifi灯带通信常量
    const val MTU_VALUE = 250

    /**
     * Changing this stored flag's value makes earlier saved state unreachable, so a tip already
     * dismissed would count as not yet seen.
     */
    const val SF_FIRST_SEGMENT_SAVE_TIP = "firstSegmentSaveTip"

    //从启动页直接进入建立连接页时用到
    const val SF_ESTABLISH_JUMP = "establishJump"
    const val SP_FIRST_GUIDE_FRAME = "SP_FIRST_GUIDE_FRAME"
    const val SP_FIRST_GUIDE_MOVE_SCALE = "SP_FIRST_GUIDE_MOVE_SCALE"
    /**
     * Because this is a const false, a check such as if (SHOW_SCAN_LOG) has a constant condition
     * and the guarded code never runs. Turning it on needs a rebuild, not a runtime switch.
     */
    const val SHOW_SCAN_LOG = false

    const val SF_PICK_WIFI = "pickWifi"
    /**
     * The stored value is "startWifiConfig", so data saved under it must be read by value,
     * whatever the constant's name says.
     */
    const val SF_START_WIFI_CONNECT = "startWifiConfig"
    //wifi联网模式下是否第一次使用灯带
    const val SF_FIRST_USE_WIFI_DEVICE = "firstUseWifiDevice"
    const val SF_TOKEN = "token"
    const val SF_WIFI_NAME = "wifiName"
    const val SF_WIFI_PWD = "wifiPwd"

    const val TEST_CERT_TAG = "device"
    /**
     * Androidx activity request codes must fit in 16 bits, and 10001 does. The result callback
     * tells this request apart only by this exact number.
     */
    const val STORAGE_PERMISSION_REQUEST_CODE = 10001

    //固件版本本地存储key
    const val SF_FIRMWARE_VERSION = "firmwareVersion_"

    //倒计时
    const val SF_COUNTDOWN = "sfCountDown_"
    /**
     * Unlike the underscore-ended keys around it, this is a whole key on its own, so one stored
     * value serves every device.
     */
    const val SF_MAX_PIXEL_NUM = "sfMaxPixelNum"
    const val SF_START_PIXEL_NUM = "sfStartPixelNum"
    /**
     * This value ends in an underscore, as do the firmware-version and countdown keys above.
     * Appending a suffix gives one key per suffix, so changing the prefix orphans every entry
     * saved under the old one.
     */
    const val SF_CURTAIN_FLIP = "flipTag_"
    const val SF_DEVICE_CONFIG = "deviceConfig"
    /**
     * 30L * 1000 is 30,000 ms, and the reconnect delay below is 5,000 ms. Both are Long, so they
     * go straight into millisecond Long APIs without conversion.
     */
    const val WEBSOCKET_HEART_TIME = 30L * 1000
    const val WEBSOCKET_RECONNECT_TIME = 5L * 1000
    /**
     * These four codes run 1 to 4 and must stay distinct, because a screen tells register,
     * forgot-password, change-password and login apart only by the number.
     */
    const val USE_TYPE_REGISTER = 1
    const val USE_TYPE_FORGET_PWD = 2
    const val USE_TYPE_CHANGE_PWD = 3
    const val USE_TYPE_LOGIN = 4
    /**
     * This is an Int, unlike the Long millisecond timeouts, so mixing it with them in arithmetic
     * widens it to Long.
     */
    const val EVENT_MIN_INTERVAL = 16

    //注册邮箱检测验证码
    const val EVENT_REGISTER_EMAIL_CHECK_CODE = "EVENT_REGISTER_EMAIL_CHECK_CODE"
    //忘记密码检测验证码
    const val EVENT_FORGET_PWD_CHECK_EMAIL_CODE = "EVENT_FORGET_PWD_CHECK_EMAIL_CODE"
    //更改邮箱检测当前邮箱正确性
    const val EVENT_CHECK_EMAIL_ACCOUNT = "EVENT_CHECK_EMAIL_ACCOUNT"
    //忘记密码，更换密码
    const val EVENT_LOGIN_FORGET_SUCCESS = "EVENT_LOGIN_FORGET_SUCCESS"
    //更改密码
    const val EVENT_CHANGE_PWD_SUCCESS = "EVENT_CHANGE_PWD_SUCCESS"
    /**
     * The change and edit segment-name events are separate strings, so a subscriber to one does
     * not receive the other.
     */
    const val EVENT_CHANGE_SEGMENT_NAME = "EVENT_CHANGE_SEGMENT_NAME"
    const val EVENT_EDIT_SEGMENT_NAME = "EVENT_EDIT_SEGMENT_NAME"
    //注册邮箱轮询计时
    const val EVENT_RESEND_CODE_REGISTER = "EVENT_RESEND_CODE_REGISTER"
    //登录轮询计时
    const val EVENT_RESEND_CODE_LOGIN = "EVENT_RESEND_CODE_LOGIN"
    //忘记密码轮询计时
    const val EVENT_RESEND_CODE_FORGET_RESET = "EVENT_RESEND_CODE_FORGET_RESET"
    //取消更改密码
    const val EVENT_CANCEL_CHANGE_PWD = "EVENT_CANCEL_CHANGE_PWD"
    //取消注册
    const val EVENT_CANCEL_REGISTER = "EVENT_CANCEL_REGISTER"
    //取消登录
    const val EVENT_CANCEL_LOGIN = "EVENT_CANCEL_LOGIN"
    //选择GIF帧
    const val EVENT_SELECT_GIF_FRAME = "EVENT_SELECT_GIF_FRAME"
    //同步拼接时间
    const val EVENT_SYNC_SPLICING_TIME = "EVENT_SYNC_SPLICING_TIME"
    /**
     * Add, update and delete each have their own event, and the list sync below is a fourth. A
     * listener that keeps a copy of the list must handle each event it subscribes to.
     */
    const val EVENT_TAP_RUN_ADD = "EVENT_TAP_RUN_ADD"
    const val EVENT_TAP_RUN_UPDATE = "EVENT_TAP_RUN_UPDATE"
    const val EVENT_TAP_RUN_DELETE = "EVENT_TAP_RUN_DELETE"

    const val EVENT_TAP_RUN_SYNC_LIST = "EVENT_TAP_RUN_SYNC_LIST"

    //拼接检测到 分割区时，重新发送广播
    const val EVENT_SPLICING_SEND_BROADCAST = "EVENT_SPLICING_SEND_BROADCAST"

    const val EVENT_SPLICING_START_PLAY = "EVENT_SPLICING_START_PLAY"

    /**
     * The read and set platform events are separate, so a handler for one does not receive the
     * other.
     */
    const val EVENT_READ_PLATFORM = "EVENT_READ_PLATFORM"
    const val EVENT_SET_PLATFORM = "EVENT_SET_PLATFORM"

    /**
     * This event and the two curtain rhythm events below are three distinct values, and a page
     * must subscribe to each one it needs.
     */
    const val EVENT_CURTAIN_RHYTHM_DIY_IMG = "EVENT_CURTAIN_RHYTHM_DIY_IMG"
    //窗帘节奏，修改数据
    const val EVENT_CURTAIN_RHYTHM_CHANGE = "EVENT_CURTAIN_RHYTHM_CHANGE"
    //切换不同数据，刷新页面
    const val EVENT_CURTAIN_RHYTHM_DATA = "EVENT_CURTAIN_RHYTHM_DATA"


}
