/*
 * Posts two lifecycle-bound EasyHttp requests: one for rhythm categories, one for a category's
 * rhythm list. Both JSON bodies carry the system language. The list body also carries the class
 * id, the trimmed app version, the device pid and a rhythm type taken from the device group
 * checks. Each listener hands the callback the data field, or null on failure.
 */
package com.th.curtains.request

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.db.RhythmCurtain
import com.th.common.http.model.HttpData
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.curtains.api.RhythmClassApi
import com.th.curtains.api.RhythmListApi
import com.th.curtains.bean.RhythmClass

/**
 * @Note 获取节奏数据的请求类
 */
class RhythmRequest {

    companion object {
        /**
         * Created lazily on first access and shared by every caller.
         */
        val instance: RhythmRequest by lazy { RhythmRequest() }
        /**
         * The property getter already compiles to getInstance on the JVM, so this function is
         * renamed instanceOf to avoid a signature clash.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    fun getRhythmClass(lifecycleOwner: LifecycleOwner, requestCallback: RequestCallback<List<RhythmClass>>) {
        val body = LinkedHashMap<String,Any?>()
        body["appLanguage"] = AppUtils.getSystemLanguage()
        EasyHttp.post(lifecycleOwner)
            .api(RhythmClassApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<List<RhythmClass>>?>{
                override fun onFail(e: Exception?) {
                    e?.printStackTrace()
                    requestCallback.result(null)
                }
                override fun onSucceed(result: HttpData<List<RhythmClass>>?) {
                    // A successful response with null data reaches the callback exactly like a
                    // failure.
                    requestCallback.result(result?.data)
                }
            })
    }

    fun getRhythmListByClass(lifecycleOwner: LifecycleOwner, classId: Int, requestCallback: RequestCallback<List<RhythmCurtain>>) {
        val body = LinkedHashMap<String, Any?>()
        body["rhythmClass"] = classId
        body["appLanguage"] = AppUtils.getSystemLanguage()
        // Only the part before the first hyphen is sent, e.g. 1.4.2-debug becomes 1.4.2.
        body["versionNumber"] = AppUtils.getAppVersionName(false).run {
            // 判断版本号是否包含"-"，若包含则截取"-"之前的内容
            if (contains("-")) {
                substring(0, indexOf("-"))
            } else {
                this
            }
        }
        body["devicePid"] = PidUtil.getPid()
        // The 1004 check runs first, so a device matching both groups gets type 2, and one
        // matching neither gets 0.
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            body["rhythmType"] = 2
        } else if (BlueDeviceManager.getInstance().isGroupType1003()) {
            body["rhythmType"] = 1
        } else {
            body["rhythmType"] = 0
        }
        EasyHttp.post(lifecycleOwner)
            .api(RhythmListApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<List<RhythmCurtain>>> {
                override fun onFail(e: Exception?) {
                    e?.printStackTrace()
                    requestCallback.result(null)
                }
                override fun onSucceed(result: HttpData<List<RhythmCurtain>>?) {
                    requestCallback.result(result?.data)
                }
            })
    }
}
