package com.th.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.th.common.JoyApp

/**
 * State of the active network and of the Wi-Fi the phone is on.
 */
object NetworkUtils {
    private val capabilities: NetworkCapabilities?
        get() {
            val cm = JoyApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.getNetworkCapabilities(cm.activeNetwork)
        }

    private val wifiManager: WifiManager
        get() = JoyApp.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun isWifiConnected(): Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    fun getMobileNetworkState(): Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    fun getNetworkState(): Boolean = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

    /**
     * SSID without quotes; "" when it can't be read (no Wi-Fi or no location permission).
     */
    @Suppress("DEPRECATION")
    fun getWifiSsid(): String? {
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid
    }

    @Suppress("DEPRECATION")
    fun is5GWifi(): Boolean = (wifiManager.connectionInfo?.frequency ?: 0) in 4900..5900
}
