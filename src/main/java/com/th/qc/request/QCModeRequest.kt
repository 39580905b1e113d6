/*
 * Fetches the full-colour mode categories, and the modes inside one category, from the server
 * through EasyHttp POST requests tied to a LifecycleOwner. Both requests build the same JSON body:
 * language, device pid, the firmware version stored for the current Bluetooth MAC, and app
 * version. The mode request also adds the category id. A response counts as a success only when
 * its code is 1. Anything else, including a null response, reaches the SimpleCallback as a
 * ResultException, and transport errors pass through unchanged. initQCClass runs the category
 * request with the pid from PidUtil and replaces the stored categories in the database through
 * DBManager.
 */
package com.th.qc.request

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.bean.QCMode
import com.th.common.bean.QCModeClass
import com.th.common.db.DBManager
import com.th.common.http.exception.ResultException
import com.th.common.http.model.HttpData
import com.th.common.interfaces.SimpleCallback
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.qc.request.api.QCModeClassApi
import com.th.qc.request.api.QCModeListApi
import java.util.LinkedHashMap

object QCModeRequest {
    /**
     * Log tag taken from the simple class name of this singleton.
     */
    val TAG: String = this.javaClass.simpleName

    /**
     * pid：设备pid
     * fullColorClass：全彩模式大类的id
     */
    fun getQCModeByClass(
        lifecycleOwner: LifecycleOwner,
        pid: String,
        classID: Long,
        listener: SimpleCallback<List<QCMode>?>
    ) {
        // A LinkedHashMap keeps its keys in insertion order, so the body is built from keys in the
        // order they are set below.
        val param: MutableMap<String, Any?> =
            LinkedHashMap<String, Any?>()
        param["appLanguage"] =
            AppUtils.getHttpApiLanguageParam()
        param["devicePid"] =
            pid
        // The version is looked up by the MAC that BlueDeviceManager reports as current, so it
        // follows whichever device is connected at request time, not necessarily the one named by
        // pid.
        param["deviceVersion"] =
            AppPrefs.getFirmwareVersion(
                BlueDeviceManager.getInstance().getCurrentMac()
            )
        param["versionNumber"] =
            AppUtils.getAppVersionNameAsParam()
        // The category id goes out under the key fullColorClass; the other four keys match
        // getQCModeClass.
        param["fullColorClass"] = classID
        EasyHttp.post(lifecycleOwner)
            .api(QCModeListApi())
            .body(JsonBody(param))
            .request(object : OnHttpListener<HttpData<List<QCMode>?>?> {
                override fun onSucceed(result: HttpData<List<QCMode>?>?) {
                    // Only code 1 counts as success; the data it carries may still be null and is
                    // passed on as is.
                    if (result != null && result.getCode() == 1) {
                        listener.onSuccess(result.getData())
                    } else {
                        // For a null result the exception carries both a null message and a null
                        // response.
                        listener.onFailed(
                            ResultException(
                                if ((result != null)) result.getMessage() else null,
                                result
                            )
                        )
                    }
                }

                // Failures reported by EasyHttp itself reach the callback unchanged, possibly as
                // null.
                override fun onFail(e: Exception?) {
                    listener.onFailed(e)
                }
            })
    }

    /**
     * 全彩模式的大类
     * pid：设备pid
     */
    fun getQCModeClass(
        lifecycleOwner: LifecycleOwner,
        pid: String,
        listener: SimpleCallback<List<QCModeClass>?>
    ) {
        val param: MutableMap<String, Any?> =
            LinkedHashMap<String, Any?>()
        param["appLanguage"] =
            AppUtils.getHttpApiLanguageParam()
        param["devicePid"] =
            pid
        param["deviceVersion"] =
            AppPrefs.getFirmwareVersion(
                BlueDeviceManager.getInstance().getCurrentMac()
            )
        param["versionNumber"] =
            AppUtils.getAppVersionNameAsParam()
        // Same body as getQCModeByClass without the category id, and the same rule: only code 1
        // reaches onSuccess.
        EasyHttp.post(lifecycleOwner)
            .api(QCModeClassApi())
            .body(JsonBody(param))
            .request(object : OnHttpListener<HttpData<List<QCModeClass>?>?> {
                override fun onSucceed(result: HttpData<List<QCModeClass>?>?) {
                    if (result != null && result.getCode() == 1) {
                        listener.onSuccess(result.getData())
                    } else {
                        listener.onFailed(
                            ResultException(
                                if ((result != null)) result.getMessage() else null,
                                result
                            )
                        )
                    }
                }

                override fun onFail(e: Exception?) {
                    listener.onFailed(e)
                }
            })
    }

    /**
     * Refreshes the stored categories for the current pid. The outcome is only logged and written
     * to the database, so callers get no result, and a failure leaves the old rows as they were.
     */
    fun initQCClass(lifecycleOwner: LifecycleOwner) {
        getQCModeClass(
            lifecycleOwner,
            PidUtil.getPid(),
            object : SimpleCallback<List<QCModeClass>?> {
                override fun onFailed(throwable: Exception?) {
                    if (throwable != null) {
                        throwable.printStackTrace()
                    }
                    Log.e(TAG, "获取全彩模式大类->失败: " + (if (throwable != null) throwable.message else null))
                }

                override fun onSuccess(result: List<QCModeClass>?) {
                    Log.e(TAG, "获取全彩模式大类: " + result)
                    // A null or empty list leaves the stored categories untouched instead of
                    // clearing them.
                    if (result != null && result.isNotEmpty()) {
                        // The pid is read again when the response arrives, so rows are tagged with
                        // the pid current at that moment.
                        val pid = PidUtil.getPid()
                        // Old rows go before the inserts, so the table ends up with the new list
                        // rather than a merge with the previous one.
                        DBManager.get().qcModeClassDao.deleteAll()
                        for (qcmc in result) {
                            // Stamping each category with the pid lets every stored row record the
                            // device it was fetched for.
                            qcmc.setPid(pid)
                            DBManager.get().qcModeClassDao.insert(qcmc)
                        }
                    }
                }
            })
    }
}
