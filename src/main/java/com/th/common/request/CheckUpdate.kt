/*
 * Checks the server for an app update and records the result on BlueDeviceManager. check builds a
 * JSON body and posts it to AppUpdateApi through EasyHttp under the given lifecycle owner. The
 * listener then does one of two things: it stores the returned UpdateInfo and broadcasts
 * EVENT_APP_UPDATE, or it clears the stored info.
 */
package com.th.common.request

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.JoyApp
import com.th.common.R
import com.th.common.api.AppUpdateApi
import com.th.common.bean.BlueMessage
import com.th.common.bean.UpdateInfo
import com.th.common.http.model.HttpData
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import org.greenrobot.eventbus.EventBus

object CheckUpdate {
    fun check(lifecycleOwner: LifecycleOwner) {
        // JsonBody turns these keys into the fields of the request body, so the values keep their
        // types: strings, plus the integer appType.
        val hashMap = HashMap<String, Any>()
        hashMap["appLanguage"] = AppUtils.getHttpApiLanguageParam()
        val string: String = JoyApp.app.getResources().getString(R.string.app_label)
        hashMap["appName"] = string
            hashMap["appType"]  = 1
            hashMap["appVersion"]  =AppUtils.getAppVersionNameAsParam()

            EasyHttp.post(lifecycleOwner)
                .api(AppUpdateApi())
                .body(JsonBody(hashMap))
                .request(object :OnHttpListener<HttpData<UpdateInfo>>{
                    override fun onSucceed(result: HttpData<UpdateInfo>?) {
                        val updateInfo = result?.getData()
                        if (updateInfo != null) {
                            BlueDeviceManager.getInstance().setUpdateInfo(updateInfo)
                            // Ready is true only when getVersionSame() returns exactly 0, and any
                            // other value sets it false.
                            BlueDeviceManager.getInstance().setReady(updateInfo.getVersionSame() == 0)
                            // The event is posted after both setters run, so a subscriber that
                            // reads BlueDeviceManager sees the new info and ready flag.
                            EventBus.getDefault().post(BlueMessage("EVENT_APP_UPDATE"))
                        } else {
                            // A response without data clears the stored info, leaves the ready
                            // flag as it was and posts no event.
                            BlueDeviceManager.getInstance().setUpdateInfo(null)
                        }
                    }

                    override fun onFail(e: Exception?) {
                        e?.printStackTrace()
                        // A failure is handled like an empty response: the info is cleared, ready
                        // is untouched and no event is sent.
                        BlueDeviceManager.getInstance().setUpdateInfo(null)
                    }
                }
                )
    }
}
