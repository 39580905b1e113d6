/*
 * Stores HTTP response text in the private "httpCache" preferences file, keyed by the request's
 * API path, through one lazily created shared instance.
 */
package com.th.common.http.model

import android.content.Context
import com.hjq.http.request.HttpRequest
import com.th.common.JoyApp
import com.th.common.utils.BlueDeviceManager

class HttpCacheManager private constructor() {

    private val sharedPreferences = JoyApp.app.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)

    fun generateCacheKey(httpRequest: HttpRequest<*>): String {
        val requestApi = httpRequest.requestApi
        // Paths containing "user/" get the current user's deviceGroupId as a prefix, so each group
        // keeps its own entry. For example, group 7 and "user/info" give "7_user/info". With no
        // user, the bare path is the key.
        return if (requestApi.api.contains("user/")) {
            BlueDeviceManager.getInstance().user?.let {
                "${it.deviceGroupId}_${requestApi.api}"
            } ?: requestApi.api
        } else {
            requestApi.api
        }
    }

    /**
     * Returns an empty string, never null, when nothing is stored.
     */
    fun getString(cacheKey: String) = sharedPreferences.getString(cacheKey, "") ?: ""

    fun putString(cacheKey: String, cacheValue: String): Boolean {
        val editor = sharedPreferences.edit()
        editor.putString(cacheKey, cacheValue)
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit()
    }


    companion object {

        const val SP_FILE_NAME = "httpCache"

        /**
         * 线程安全的懒加载单例
         */
        val instance: HttpCacheManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpCacheManager()
        }
    }
}
