/*
 * Singleton helper for automation scenes. It builds default morning and night entries, turns
 * weekday selections into display text, and wraps the server calls for automations. Each network
 * method posts a JSON body through EasyHttp, bound to the given LifecycleOwner, and maps the
 * HttpData reply onto a ResultCallback. Code 1 counts as success; any other code, or a null reply,
 * becomes a ResultException carrying the message and the whole reply, while transport errors go
 * straight to onFailed. The text helpers read strings from JoyApp.app, so the application object
 * must exist before they run.
 */
package com.th.automatic.request

import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.AutomaticPageBean
import com.th.automatic.request.api.AutomaticListApi
import com.th.automatic.request.api.CreateAutomaticApi
import com.th.automatic.request.api.DeleteAutomaticApi
import com.th.automatic.request.api.EnableAutomaticApi
import com.th.automatic.request.api.FindAutomaticByIDApi
import com.th.automatic.request.api.UpdateAutomaticApi
import com.th.common.JoyApp
import com.th.common.http.exception.ResultException
import com.th.common.http.model.HttpData

import network.ResultCallback

class AutomaticRequest private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy init guarantees one instance even if several threads touch it first at
         * the same time.
         */
        private val request by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AutomaticRequest()
        }

        val instance
            get() = request
        /**
         * The property getter for instance already compiles to getInstance() on the JVM, so this
         * function is renamed to avoid a signature clash; Java callers use instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Builds a template in memory without calling the server: id -1L, enable 0, type 0, all seven
     * days, and a single body holding a time and an empty device list.
     */
    fun getDefaultDayNight(isMorning: Boolean): AutomaticDataBean {
        val bean = AutomaticDataBean()

        bean.smartScenesName = if (isMorning) "Good Morning" else "Good Night"
        bean.smartScenesEnable = 0
        bean.smartScenesType = 0
        bean.smartScenesId = -1L
        // Uses server-style weekday numbers; a seven-element list is rendered as Everyday by
        // getServerRepeatText because of its size alone.
        bean.smartScenesDay = listOf(1, 2, 3, 4, 5, 6, 7)

        bean.smartScenesBody = arrayOf(
            AutomaticDataBean.SmartScenesBody().apply {
                // Time is [hour, minute], so morning gives [8, 0] and night gives [22, 0].
                this.time = listOf(if (isMorning) 8 else 22, 0)
                this.devices = mutableListOf()
            }
        ).asList()

        return bean
    }

    /**
     * 根据days数组中0和1的不通，写入/与Repeat
     */
    fun getSelectRepeatText(day: ArrayList<Int?>): String {
        // Here day is a positional flag list: index 0 is Monday through index 6 is Sunday. Only
        // the first seven entries are read, and a shorter list throws IndexOutOfBoundsException.
        // Any value other than 0, null included, counts as selected. Example: [1,0,1,0,0,0,0]
        // gives the Monday and Wednesday strings joined as "Monday/Wednesday".
        val sb = StringBuilder()
        // 只有全部7天都选中时th保持为1，显示Everyday
        var th = 1

        for (i in 0 until 7) {
            if (day[i] == 0) {
                th = 0
            } else {
                // Index 0 has no branch of its own and falls through to else, which yields Monday.
                val dayText = when (i) {
                    1 -> {
                        JoyApp.app.getString(R.string.tuesday)
                    }
                    2 -> {
                        JoyApp.app.getString(R.string.wednesday)
                    }
                    3 -> {
                        JoyApp.app.getString(R.string.thursday)
                    }
                    4 -> {
                        JoyApp.app.getString(R.string.friday)
                    }
                    5 -> {
                        JoyApp.app.getString(R.string.saturday)
                    }
                    6 -> {
                        JoyApp.app.getString(R.string.sunday)
                    }
                    else -> {
                        JoyApp.app.getString(R.string.monday)
                    }
                }
                // The slash is added only before the second and later names, so no separator leads
                // or trails.
                if (sb.isNotEmpty()) {
                    sb.append("/")
                }
                sb.append(dayText)
            }
        }
        // th is still 1 only if no 0 was met, so Everyday wins over the joined list. If every
        // entry is 0, sb is empty and the result is the no-repeat text.
        var repeat = when (th != 0) {
            true -> {
                JoyApp.app.getString(R.string.everyday)
            }
            else -> {
                when(sb.isEmpty()) {
                    true -> {
                        JoyApp.app.getString(R.string.no_repeat)
                    }
                    else -> {
                        sb.toString()
                    }
                }
            }
        }
        return repeat
    }

    fun getServerRepeatText(day: List<Int>): String {
        // Unlike getSelectRepeatText, day here holds weekday numbers, with 1 for Monday through 7
        // for Sunday, not flags. Entries are rendered in the given order, so [2,5] gives
        // "Tuesday/Friday".
        val len = day.size
        //服务器返回7天时，显示Everyday
        if (len == 7) {
            return JoyApp.app.getString(R.string.everyday)
        }
        //服务器数据为空时，显示不重复
        if (day.isEmpty()) {
            return JoyApp.app.getString(R.string.no_repeat)
        }
        //服务器数据只有一个0时，表示没有选中
        if (day.size == 1 && day[0] == 0) {
            return JoyApp.app.getString(R.string.no_repeat)
        }

        val sb = StringBuilder()
        //将服务器返回的星期数字转换为展示文本
        for (item in 0 until len) {
            // Any value outside 2..7, including 1 and 0, takes the else branch and shows Monday.
            val dayText = when (day[item]) {
                2 -> { JoyApp.app.getString(R.string.tuesday) }
                3 -> { JoyApp.app.getString(R.string.wednesday) }
                4 -> { JoyApp.app.getString(R.string.thursday) }
                5 -> { JoyApp.app.getString(R.string.friday) }
                6 -> { JoyApp.app.getString(R.string.saturday) }
                7 -> { JoyApp.app.getString(R.string.sunday) }
                else -> { JoyApp.app.getString(R.string.monday) }
            }
            sb.append(dayText)
            // A slash goes after every entry except the last, so [3] gives just "Wednesday".
            if(item != len - 1) {
                sb.append("/")
            }
        }
        return sb.toString()
    }

    /**
     * 通过ID获取自动化内容
     * @param lifecycleOwner
     * @param id
     * @param httpListener
     */
    fun getAutomaticByID(lifecycleOwner: LifecycleOwner, id: Long, httpListener: ResultCallback<in AutomaticDataBean>) {
        // Sends {"smartScenesId": id}. This is the only call here that also treats a null data
        // field as failure, so onSuccess always receives a non-null bean.
        EasyHttp.post(lifecycleOwner)
            .api(FindAutomaticByIDApi())
            .body(JsonBody(mutableMapOf<String, Any>("smartScenesId" to id)))
            .request(object : OnHttpListener<HttpData<AutomaticDataBean>> {
            override fun onSucceed(result: HttpData<AutomaticDataBean>?) {
                // A null result makes result?.code null, which is not 1, so a missing reply is
                // reported through onFailed.
                when (result?.code != 1 || result?.data == null) {
                    true -> {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                    else -> {
                        httpListener.onSuccess(result?.data)
                    }
                }
            }

            override fun onFail(e: Exception?) {
                httpListener.onFailed(e)
            }
        })
    }

    /**
     * 删除自动化设置
     * @param lifecycleOwner
     * @param id
     * @param httpListener
     */
    fun deleteAutomatic(lifecycleOwner: LifecycleOwner, id: Long, httpListener: ResultCallback<Any?>) {
        // Success needs only code 1; whatever data the server returns, null included, is passed on
        // untouched.
        EasyHttp.post(lifecycleOwner)
            .api(DeleteAutomaticApi())
            .body(JsonBody(mutableMapOf<String, Any>("smartScenesId" to id)))
            .request(object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {
                when (result?.code != 1) {
                    true -> {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                    else -> {
                        httpListener.onSuccess(result?.data)
                    }
                }
            }

            override fun onFail(e: Exception?) {
                httpListener.onFailed(e)
            }

        })
    }

    /**
     * 创建自动化设定
     * @param lifecycleOwner
     * @param params
     * @param httpListener
     */
    fun createAutomatic(lifecycleOwner: LifecycleOwner, params: String, httpListener: ResultCallback<Any?>) {
        // params must already be a serialized JSON string; it is sent as the body unchanged, so
        // the caller owns its field names and format.
        EasyHttp.post(lifecycleOwner)
            .api(CreateAutomaticApi())
            .body(JsonBody(params))
            .request(object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {
                when (result?.code != 1) {
                    true -> {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                    else -> {
                        httpListener.onSuccess(result?.data)
                    }
                }
            }

            override fun onFail(e: Exception?) {
                httpListener.onFailed(e)
            }

        })
    }

    /**
     * 更新自动化设定
     * @param lifecycleOwner
     * @param params
     * @param httpListener
     */
    fun updateAutomatic(
        lifecycleOwner: LifecycleOwner,
        params: String,
        httpListener: ResultCallback<Any?>
    ) {
        // Same contract as createAutomatic, but posts to the update API; the caller must put the
        // scene id inside params.
        EasyHttp.post(lifecycleOwner)
            .api(UpdateAutomaticApi())
            .body(JsonBody(params))
            .request(object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {
                when (result?.code != 1) {
                    true -> {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                    else -> {
                        httpListener.onSuccess(result?.data)
                    }
                }
            }

            override fun onFail(e: Exception?) {
                httpListener.onFailed(e)
            }

        })
    }

    /**
     * 启用/禁用自动化
     * @param lifecycleOwner
     * @param enable
     * @param id
     * @param type
     * @param httpListener
     */
    fun enableAutomatic(
        lifecycleOwner: LifecycleOwner,
        enable: Int,
        id: Long,
        type: Int,
        httpListener: ResultCallback<Any?>
    ) {
        // Values are sent as given, with no range check on enable or type.
        val map = mutableMapOf<String, Any?>(
            "smartScenesEnable" to enable,
            "smartScenesId" to id,
            "smartScenesType" to type
        )

        Gson().toJson(map).also {
            "enableAutomatic: $it"
        }

        // The map itself is the body, so JsonBody serializes it here.
        EasyHttp.post(lifecycleOwner)
            .api(EnableAutomaticApi())
            .body(JsonBody(map))
            .request(object : OnHttpListener<HttpData<Any>> {

                override fun onSucceed(result: HttpData<Any>?) {
                    when (result?.code != 1) {
                        true -> {
                            httpListener.onFailed(ResultException(result?.message, result))
                        }
                        else -> {
                            httpListener.onSuccess(result?.data)
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }

            })
    }

    /**
     * 获取自动化列表
     * @param lifecycleOwner
     * @param page
     * @param httpListener
     */
    fun getAutomaticList(lifecycleOwner: LifecycleOwner, page: Int, httpListener: ResultCallback<AutomaticPageBean?>) {
        // Page size is fixed at 20; page is passed through as given, so its numbering follows
        // whatever the server expects.
        EasyHttp.post(lifecycleOwner)
            .api(AutomaticListApi())
            .body(JsonBody(mutableMapOf<String, Any>(
                "limit" to 20,
                "page" to page
            )))
            .request(object : OnHttpListener<HttpData<AutomaticPageBean>> {

            // A code-1 reply whose data is null still goes to onSuccess, so callers must handle a
            // null page.
            override fun onSucceed(result: HttpData<AutomaticPageBean>?) {
                when (result?.code != 1) {
                    true -> {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                    else -> {
                        httpListener.onSuccess(result?.data)
                    }
                }
            }

            // The exception forwarded here may be null, and listeners receive it as is.
            override fun onFail(e: Exception?) {
                httpListener.onFailed(e)
            }

        })
    }
}
