/*
 * Centralises navigation between the app's modules. String constants name each destination in
 * "host/page" form, and a single lazily created RouterUtil wraps the Router builder so callers
 * only pass one of those strings plus optional extras. Every method follows the same chain:
 * with(...), then hostAndPath(path), then optionally putAll(bundle), requestCode or before/after
 * actions, then forward() or navigate() to finish. The overloads differ only in the starting point
 * handed to Router.with (nothing, a Context or a Fragment) and in which optional steps they add.
 * The class holds no navigation state of its own, so calls can come in any order.
 */
package com.th.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Action

/**
 * The private constructor leaves the companion's instance property as the only way to get a
 * RouterUtil.
 */
class RouterUtil private constructor() {

    companion object {
        /**
         * Host segments. Each PATH_ constant below starts with one of them, so changing a host's
         * value moves every page under it at once.
         */
        const val MODULE_APP_HOST = "app"
        const val MODULE_CURTAINS_HOST = "curtains"
        const val MODULE_HC_HOST = "hc"
        const val MODULE_QC_HOST = "qc"
        const val MODULE_ONELINE_HOST = "oneline"
        const val MODULE_LOGIN = "login"
        const val MODULE_GROUP_HOST = "group"
        const val MODULE_AUTOMATIC_HOST = "automatic"
        const val MODULE_CROP = "crop"

        /**
         * Full route strings passed to hostAndPath. A const val may be built from other const
         * strings, so PATH_MAIN becomes "app/main" at compile time.
         */
        const val PATH_MAIN = "$MODULE_APP_HOST/main"
        const val PATH_ADD_DEVICE = "$MODULE_APP_HOST/addDevice"
        const val PATH_SETTING = "$MODULE_APP_HOST/setup"
        const val PATH_ABOUT = "$MODULE_APP_HOST/about"
        const val PATH_OTA = "$MODULE_APP_HOST/ota"
        const val PATH_CHECK_ACCOUNT = "$MODULE_APP_HOST/checkAccount"
        const val PATH_WEB = "$MODULE_APP_HOST/webPage"
        const val PATH_WIFI_CONFIG = "$MODULE_APP_HOST/wifiConfig"
        const val PATH_WIFI_HC_CONFIG = "$MODULE_APP_HOST/wifiHcConfig"
        const val PATH_CURTAINS_MAIN = "$MODULE_CURTAINS_HOST/curtainsMain"
        const val PATH_CURTAINS_DEVICE_INFO = "$MODULE_CURTAINS_HOST/curtainsDeviceInfo"
        const val PATH_CURTAINS_COLOR = "$MODULE_CURTAINS_HOST/curtains_color"
        const val PATH_CURTAINS_MODE = "$MODULE_CURTAINS_HOST/curtains_mode"
        const val PATH_CURTAINS_MELODY = "$MODULE_CURTAINS_HOST/curtains_melody"
        const val PATH_CURTAINS_RGB_SET = "$MODULE_CURTAINS_HOST/rgbSet"
        const val PATH_CURTAINS_TEXT = "$MODULE_CURTAINS_HOST/curtainsText"
        const val PATH_CURTAINS_TEXT_EDIT = "$MODULE_CURTAINS_HOST/curtainsTextEdit"
        const val PATH_CURTAINS_DIY = "$MODULE_CURTAINS_HOST/curtainsDiy"
        const val PATH_CURTAINS_DIY_LIST_EDIT = "$MODULE_CURTAINS_HOST/curtainsDiyListEdit"
        const val PATH_CURTAINS_DIY_LIST = "$MODULE_CURTAINS_HOST/curtainsDiyList"
        const val PATH_CURTAINS_DIY_ANIM = "$MODULE_CURTAINS_HOST/curtainsDiyAnim"
        /**
         * Split over two lines only for length; it becomes "curtains/curtainsDiyAnimListEdit".
         */
        const val PATH_CURTAINS_DIY_ANIM_LIST_EDIT =
            "$MODULE_CURTAINS_HOST/curtainsDiyAnimListEdit"
        const val PATH_CURTAINS_RHYTHM2 = "$MODULE_CURTAINS_HOST/curtainsRhythm2"
        const val PATH_GIF_FRAME = "$MODULE_CURTAINS_HOST/gifFrame"

        /**
         * Timer page for the curtains host, kept apart from the curtains group above but built the
         * same way.
         */
        const val PATH_CURTAINS_TIME = "$MODULE_CURTAINS_HOST/curtains_time"
        const val PATH_PWD_LOGIN = "$MODULE_LOGIN/pwdLogin"
        const val PATH_LOGIN = "$MODULE_LOGIN/login"
        const val PATH_REGISTER = "$MODULE_LOGIN/register"
        const val PATH_CHECK_CODE = "$MODULE_LOGIN/checkCode"
        const val PATH_FORGET_PASSWORD = "$MODULE_LOGIN/forgetPassword"
        const val PATH_CHANGE_PASSWORD = "$MODULE_LOGIN/resetPwd"
        const val PATH_SET_PASSWORD = "$MODULE_LOGIN/createPwd"
        const val PATH_HC_CONTROL = "$MODULE_HC_HOST/control"
        const val PATH_HC_DEVICE_INFO = "$MODULE_HC_HOST/deviceInfo"
        const val PATH_HC_RGB_SET = "$MODULE_HC_HOST/rgbSet"
        const val PATH_HC_DIY = "$MODULE_HC_HOST/diy"
        const val PATH_HC_COLLECTION = "$MODULE_HC_HOST/collection"
        const val PATH_HC_SEGMENT = "$MODULE_HC_HOST/segment"
        const val PATH_QC_CONTROL = "$MODULE_QC_HOST/control"
        const val PATH_QC_DEVICE_INFO = "$MODULE_QC_HOST/deviceInfo"

        const val PATH_ONELINE_CONTROL = "$MODULE_ONELINE_HOST/control"
        const val PATH_ONELINE_P01B_CONTROL = "$MODULE_ONELINE_HOST/p01b_control"
        const val PATH_ONELINE_P01B_DEVICE_INFO = "$MODULE_ONELINE_HOST/p01b_deviceInfo"
        const val PATH_ONELINE_P02B_DEVICE_INFO = "$MODULE_ONELINE_HOST/p02b_deviceInfo"
        const val PATH_LINE2_CONTROL = "$MODULE_ONELINE_HOST/line2_control"
        const val PATH_LINE2_DEVICE_INFO = "$MODULE_ONELINE_HOST/line2_deviceInfo"

        const val PATH_GROUP_CONTROL = "$MODULE_GROUP_HOST/common_control"
        const val PATH_GROUP_DEVICE_MANAGE = "$MODULE_GROUP_HOST/device_manage"
        const val PATH_GROUP_CURTAIN = "$MODULE_GROUP_HOST/curtain"
        const val PATH_GROUP_SAME_CURTAIN_SETTING = "$MODULE_GROUP_HOST/sameGroupCurtainSetting"
        const val PATH_GROUP_CURTAIN_SETTING = "$MODULE_GROUP_HOST/groupCurtainSetting"
        const val PATH_GROUP_CURTAIN_DEVICE_MANAGE = "$MODULE_GROUP_HOST/curtainDeviceManage"
        const val PATH_GROUP_CURTAIN_DEVICE_SORT = "$MODULE_GROUP_HOST/curtainDeviceSort"

        const val PATH_SAME_GROUP_CONTROL = "$MODULE_GROUP_HOST/same_model_control"

        const val PATH_MULTI_SELECT_WIFI_DEVICE = "$MODULE_AUTOMATIC_HOST/multiSelectWifiDevice"
        const val PATH_ADD_AUTOMATIC_SCENE = "$MODULE_AUTOMATIC_HOST/addAutomaticScene"
        const val PATH_ONE_KEY_EXECUTION_LIST = "$MODULE_AUTOMATIC_HOST/oneKeyExecutionList"
        const val PATH_EDIT_AUTOMATIC = "$MODULE_AUTOMATIC_HOST/editAutomatic"
        const val PATH_AUTOMATIC_EDIT_MORNING_NIGHT = "$MODULE_AUTOMATIC_HOST/editMorningNight"
        const val PATH_SELECT_DEVICE = "$MODULE_AUTOMATIC_HOST/selectDevice"
        const val PATH_DEVICE_ACTION = "$MODULE_AUTOMATIC_HOST/deviceAction"

        /**
         * The braced ${MODULE_APP_HOST} form gives the same "app/..." text as the unbraced form
         * above, e.g. "app/chooseGroupDevice".
         */
        const val PATH_CHOOSE_GROUP_DEVICE = "${MODULE_APP_HOST}/chooseGroupDevice"
        const val PATH_CHOOSE_EDIT_GROUP_DEVICE = "${MODULE_APP_HOST}/chooseEditGroupDevice"

        /**
         * The only route under the crop host.
         */
        const val PATH_CROP_PAGE = "${MODULE_CROP}/cropPage"

        /**
         * Created on first access under a lock, so threads racing on first use all get the same
         * instance.
         */
        val instance: RouterUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RouterUtil() }
        /**
         * The instance property already compiles to a JVM getter named getInstance. This function
         * is therefore renamed instanceOf for Java callers to avoid a signature clash, while
         * Kotlin callers still write getInstance().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Jump with no extras that passes no Context or Fragment to Router.with, leaving the starting
     * point to Router. path must be one of the host/page strings above.
     */
    fun routerActivity(path: String) {
        Router.with().hostAndPath(path).forward()
    }

    /**
     * Same jump, with every entry of bundle copied into the request as extras.
     */
    fun routerActivity(path: String, bundle: Bundle) {
        Router.with().hostAndPath(path).putAll(bundle).forward()
    }

    /**
     * Starts from the given Context and tags the launch with requestCode, so the caller can match
     * the result that comes back.
     */
    fun routerActivityForResult(context: Context, path: String, requestCode: Int, bundle: Bundle) {
        Router.with(context).hostAndPath(path).putAll(bundle)
            .requestCode(requestCode)
            .forward()
    }

    /**
     * navigate() returns a value that is dropped here, which the CheckResult suppression covers.
     * beforeAction and afterAction may each be null and are handed to Router to run around the
     * jump.
     */
    @SuppressLint("CheckResult")
    fun routerActivityWithAction(
        path: String,
        beforeAction: Action?,
        afterAction: Action?
    ) {
        Router.with().hostAndPath(path).beforeAction(beforeAction).afterAction(afterAction)
            .navigate()
    }

    /**
     * Bundle version of the method above; the extras go into the same request that carries the
     * actions.
     */
    @SuppressLint("CheckResult")
    fun routerActivityWithAction(
        path: String,
        bundle: Bundle,
        beforeAction: Action?,
        afterAction: Action?,
    ) {
        Router.with().hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction).afterAction(afterAction).navigate()
    }

    /**
     * The Context overloads mirror the ones above that take no starting point, but launch from the
     * given Context instead.
     */
    fun routerActivity(context: Context, path: String) {
        Router.with(context).hostAndPath(path).forward()
    }

    fun routerActivity(context: Context, path: String, bundle: Bundle) {
        Router.with(context).hostAndPath(path).putAll(bundle).forward()
    }

    /**
     * Result version without extras; requestCode is the only step added.
     */
    fun routerActivityForResult(context: Context, path: String, requestCode: Int) {
        Router.with(context).hostAndPath(path)
            .requestCode(requestCode)
            .forward()
    }

    /**
     * Action version started from a Context; the navigate() result is dropped as in the other
     * action overloads.
     */
    @SuppressLint("CheckResult")
    fun routerActivityWithAction(
        context: Context,
        path: String,
        beforeAction: Action?,
        afterAction: Action?
    ) {
        Router.with(context).hostAndPath(path).beforeAction(beforeAction).afterAction(afterAction)
            .navigate()
    }

    @SuppressLint("CheckResult")
    fun routerActivityWithAction(
        context: Context,
        path: String,
        bundle: Bundle,
        beforeAction: Action?,
        afterAction: Action?,
    ) {
        Router.with(context).hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction)
            .afterAction(afterAction).navigate()
    }

    /**
     * The Fragment overloads start the jump from the Fragment rather than from a Context.
     */
    fun routerActivity(
        fragment: Fragment,
        path: String,
    ) {
        Router.with(fragment).hostAndPath(path).forward()
    }

    fun routerActivity(
        fragment: Fragment,
        path: String,
        bundle: Bundle,
    ) {
        Router.with(fragment).hostAndPath(path).putAll(bundle).forward()
    }

    /**
     * Actions plus extras launched from a Fragment; as elsewhere, the value returned by navigate()
     * is not kept.
     */
    @SuppressLint("CheckResult")
    fun routerActivityWithAction(
        fragment: Fragment,
        path: String,
        bundle: Bundle,
        beforeAction: Action?,
        afterAction: Action?,
    ) {
        Router.with(fragment).hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction)
            .afterAction(afterAction).navigate()
    }
}
