/*
 * Tracks whether the device has usable internet and broadcasts changes over EventBus. After
 * register() hooks two ConnectivityManager callbacks, each available or lost event writes
 * app.netAvailable and posts a "MSG_EVENT_NET_AVAILABLE" or "MSG_EVENT_NET_UNAVAILABLE"
 * BlueMessage. On a loss, the callbacks re-check isNetworkConnected, so losing one network while
 * another still works is reported as available. isNetworkConnected needs Wi-Fi or mobile data
 * switched on and an active network that has internet and is validated. getRealIp separately
 * fetches a RealIPBean into app.mLocation.
 */
package com.th.common.utils

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.th.common.JoyApp.Companion.app
import com.th.common.bean.BlueMessage
import com.th.common.bean.RealIPBean
import com.th.common.bean.RealIpApi
import com.th.common.http.model.HttpData
import java.lang.reflect.Method
import org.greenrobot.eventbus.EventBus

class CheckNetUtil private constructor() {

    companion object {
        const val TAG = "CheckNetUtil"

        /**
         * Built on first access under a lock, so concurrent first calls share one object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CheckNetUtil() }
        /**
         * JvmName avoids a clash with the JVM getter that the instance property already generates.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Follows only the system default network, through registerDefaultNetworkCallback.
     */
    private val defaultNetworkCallback = object :ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            "defaultNetworkCallback->onAvailable(network):----".loge(TAG)
            app.netAvailable = true
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
        }

        // A lost default network need not mean no connectivity: if another validated network is
        // already active, isNetworkConnected returns true and available is posted again.
        override fun onLost(network: Network) {
            super.onLost(network)
            "defaultNetworkCallback->onUnavailable:----".loge(TAG)
            // Cleared before the re-check and set back only if the re-check succeeds.
            app.netAvailable = false
            val isConnected = isNetworkConnected
            "--defaultNetworkCallback-onLost(network)-----isConnected:$isConnected".loge(TAG)
            if (isConnected) {
                app.netAvailable = true
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
            } else {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_UNAVAILABLE"))
            }
        }

    }

    /**
     * Follows every network that matches the request from register(), so one change can also fire
     * defaultNetworkCallback and post the same message twice.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            "networkCallback==手机网络==${NetworkUtils.getMobileNetworkState() }--${NetworkUtils.getNetworkState() }".loge(TAG)
            "networkCallback->onAvailable(network):----".loge(TAG)
            app.netAvailable = true
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            "networkCallback->onLost(network):----".loge(TAG)
            app.netAvailable = false
            val isConnected = isNetworkConnected
            "---onLost(network)-----isConnected:$isConnected".loge(TAG)
            if (isConnected) {
                app.netAvailable = true
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
            } else {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_UNAVAILABLE"))
            }
        }
    }

    /**
     * Reads the mobile data switch through a hidden ConnectivityManager method using reflection;
     * if that throws, data is assumed on and the capability check decides.
     */
    private fun isMobileOpen(): Boolean {
        val connService = app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val getMobileDataEnabledMethod: Method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
            getMobileDataEnabledMethod.setAccessible(true)
            return getMobileDataEnabledMethod.invoke(connService) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    private fun isWifiOpen(): Boolean {
        // If the WifiManager is missing, Wi-Fi counts as off.
        return (app.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled ?: false
    }

    /**
     * On success with non-null data, overwrites app.mLocation and posts "EVENT_LOCATION_CHANGE";
     * on failure it only prints the stack trace.
     */
    fun getRealIp() {
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(RealIpApi()).request(object :
            OnHttpListener<HttpData<RealIPBean>> {
            override fun onSucceed(result: HttpData<RealIPBean>?) {
                result?.data?.let {
                    "getRealIp-->onResponse: $it".logd()
                    app.mLocation = it
                    EventBus.getDefault().post(BlueMessage("EVENT_LOCATION_CHANGE"))
                }
            }

            override fun onFail(e: java.lang.Exception?) {
                e?.printStackTrace()
            }
        })

    }

    val isNetworkConnected: Boolean
        get() {
            val connMgr =
                app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            val wifiOpen = isWifiOpen()
            val mobileOpen = isMobileOpen()
            "isNetworkConnected: wifiOpen=$wifiOpen,mobileOpen=$mobileOpen".logd()
            // With both switches off, the result is false without any capability query.
            var is_connected = (wifiOpen || mobileOpen)
            if (is_connected) {
                // With no active network, this returns early and skips the final log.
                val network = connMgr.activeNetwork ?: return false
                val networkCapabilities = connMgr.getNetworkCapabilities(network)
                // Both capabilities must hold: a Wi-Fi behind a captive portal has INTERNET but
                // not VALIDATED, so it gives false.
                is_connected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            "---isNetworkConnected:$is_connected".loge(TAG)
            return is_connected
        }

    /**
     * Until this runs, nothing updates app.netAvailable or posts network events.
     */
    fun register() {
        val connMgr = app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        //监听，注意需要权限
        //注册默认的网络回调（api大于等于24）
        connMgr.registerDefaultNetworkCallback(defaultNetworkCallback)
        // Transport types are OR'ed, so Wi-Fi or cellular both match; all three capabilities are
        // required.
        connMgr.registerNetworkCallback(request, networkCallback)
    }
}
