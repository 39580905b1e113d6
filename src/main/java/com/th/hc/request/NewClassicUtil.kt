/*
 * Requests one page of classic items for the current device. The request sends the app language,
 * the app version, the device pid and the firmware version stored for the current Bluetooth MAC.
 * The response goes straight to the caller's listener.
 */
package com.th.hc.request

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.hc.api.NewClassicApi

object NewClassicUtil {

    /**
     * T is chosen by the caller, and nothing here ties it to the shape of the NewClassicApi
     * response.
     */
    fun <T> getClassic(
        lifecycleOwner: LifecycleOwner, page: Int,
        listener: OnHttpListener<T>
    ) {
        val pid = PidUtil.pid
        val map: MutableMap<String, Any> = HashMap()
        map["appLanguage"] = AppUtils.getHttpApiLanguageParam()
        map["versionNumber"] = AppUtils.getAppVersionNameAsParam()
        map["devicePid"] = pid
        map["page"] = page
        // Pages hold 20 items, and the page number is sent as given.
        map["limit"] = 20
        map["deviceVersion"] =
            AppPrefs.getFirmwareVersion(BlueDeviceManager.getInstance().getCurrentMac())
        val mRequest = EasyHttp.post(lifecycleOwner)
            .api(NewClassicApi())
            .body(JsonBody(map))

        mRequest.request(listener)
    }
}
