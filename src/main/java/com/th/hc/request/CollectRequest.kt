/*
 * Sends JSON POST requests, tied to the given lifecycle owner, to collect a model, page through
 * collected models, load the collection tabs and report a model speed. Each method fills a map,
 * wraps it in a JsonBody, attaches one API class and sends the request. Results go to the caller's
 * listener, except in setSpeed. The list and tab requests also send device context: the language
 * parameter, PidUtil.pid, and the firmware version stored for the current Bluetooth device's MAC.
 */
package com.th.hc.request

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.db.ModelItem
import com.th.common.http.model.HttpData
import com.th.common.http.model.HttpListData
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.hc.api.ClassicSpeedApi
import com.th.hc.api.CollectApi
import com.th.hc.api.CollectListApi
import com.th.hc.api.CollectTabApi
import com.th.hc.api.ModeClassApi

object CollectRequest {
    fun collectItem(
        lifecycleOwner: LifecycleOwner,
        modelId: Int,
        listener: OnHttpListener<HttpData<Any>>
    ) {
        // Only one key is sent, so this ordered map and the HashMap used elsewhere give the same
        // body.
        val map: MutableMap<String, Any> = linkedMapOf()
        map["modelId"] = modelId
        val mRequest = EasyHttp.post(lifecycleOwner)
            .api(CollectApi())
            .body(JsonBody(map))
        mRequest.request(listener)
    }

    /**
     * The page number is passed through unchecked.
     */
    fun getCollectPage(
        lifecycleOwner: LifecycleOwner, collectType: Int, page: Int,
        listener: OnHttpListener<HttpListData<ModelItem>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["appLanguage"] = AppUtils.getHttpApiLanguageParam()
        map["collectType"] = collectType
        map["page"] = page
        // The page size is fixed at 20, so callers page in steps of 20 items.
        map["limit"] = 20
        map["modelPid"] = PidUtil.pid
        // The version is looked up by whichever MAC BlueDeviceManager holds at call time, so it
        // follows the connected device.
        map["modelPidVersion"] =
            AppPrefs.getFirmwareVersion(BlueDeviceManager.getInstance().currentMac)
        val mRequest = EasyHttp.post(lifecycleOwner)
            .api(CollectListApi())
            .body(JsonBody(map))
        mRequest.request(listener)
    }

    fun getCollectTab(
        lifecycleOwner: LifecycleOwner,
        listener: OnHttpListener<HttpData<List<ModeClassApi.ModeClassInfo>>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["appLanguage"] = AppUtils.getHttpApiLanguageParam()
        // This request sends the same pid and version values as the list request, under
        // modelClass-prefixed keys.
        map["modelClassPid"] = PidUtil.pid
        map["modelClassPidVersion"] =
            AppPrefs.getFirmwareVersion(BlueDeviceManager.getInstance().currentMac)
        val mRequest = EasyHttp.post(lifecycleOwner)
            .api(CollectTabApi())
            .body(JsonBody(map))
        mRequest.request(listener)
    }

    /**
     * The caller gets no callback, so it cannot tell whether the speed was stored.
     */
    fun setSpeed(lifecycleOwner: LifecycleOwner, modelId: Int, speed: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["modelId"] = modelId
        map["modelSpeed"] = speed
        val mRequest = EasyHttp.post(lifecycleOwner)
            .api(ClassicSpeedApi())
            .body(JsonBody(map))

        // The result is ignored
        mRequest.request(object : OnHttpListener<HttpData<Any>> {

            override fun onSucceed(result: HttpData<Any>?) {
            }

            override fun onFail(e: java.lang.Exception?) {
            }
        })
    }
}
