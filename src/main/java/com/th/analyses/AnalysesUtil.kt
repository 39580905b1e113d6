/*
 * Sends a one-time statistics report for this install. countUserNum checks and sets a stored flag,
 * builds a device ID from a MediaDrm property, and posts app, device and OS details through
 * EasyHttp with NewUserCountApi. If the property can't be read, it uses a random UUID instead.
 */
package com.th.analyses

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.common.http.model.HttpData
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import java.util.Locale
import java.util.UUID

object AnalysesUtil {
    private const val TAG_COUNT_USER="countUser"

    /**
     * Formats each byte as two uppercase hex digits, in order; for example, bytes 0x0A and 0xFF
     * give "0AFF".
     */
    private  fun byte2HexStr(bytes: ByteArray): String {
        val sb = StringBuilder("")
        val length = bytes.size
        for (i in 0 until length) {
            val format = String.format("%02X", bytes[i])
            sb.append(format)
        }
        return sb.toString().uppercase(Locale.getDefault()).trim { it <= ' ' }
    }

    /**
     * Returns "" only when the scheme in WIDEVINE_UUID is unsupported. Any other exception thrown
     * by MediaDrm goes to the caller.
     */
    private fun getDeviceID(): String {
        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        return try {
            val wvDrm = MediaDrm(WIDEVINE_UUID)
            try {
                val wideVineId: ByteArray = wvDrm.getPropertyByteArray("deviceUniqueId")
                byte2HexStr(wideVineId)
            } finally {
                // Frees the MediaDrm even if reading the property throws: close() on API 28 and
                // up, release() on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wvDrm.close() else wvDrm.release()
            }
        } catch (e: UnsupportedSchemeException) {
            e.printStackTrace()
            ""
        }
    }

    fun countUserNum(lifecycleOwner:LifecycleOwner){
        // The flag is stored before the request is sent, so every later call returns without
        // posting, whatever this request's result was.
        if (!AppPrefs.getBoolean2(TAG_COUNT_USER,false)){
            AppPrefs.putBoolean2(TAG_COUNT_USER,true)
            var deviceID= getDeviceID()
            // An empty ID means the DRM lookup failed. A fresh random UUID is used, so the
            // reported ID differs between installs on such devices.
            if (deviceID.isEmpty()){
                deviceID= UUID.randomUUID().toString()
            }
            val adminBean= mutableMapOf<String,Any>()
            adminBean["statisticsAppType"]=1
            adminBean["statisticsAppVersion"]= AppUtils.getAppVersionName(false)
            adminBean["statisticsDeviceId"]=deviceID
            adminBean["statisticsPhoneModel"]="${Build.BRAND}_${Build.MODEL}"
            adminBean["statisticsPhoneSystemVersion"]=Build.VERSION.RELEASE.toString()
            EasyHttp.post(lifecycleOwner).api(NewUserCountApi())
                .body(JsonBody(adminBean))
                .request(object :OnHttpListener<HttpData<Any>>{
                    override fun onSucceed(result: HttpData<Any>) {

                    }

                    override fun onFail(e: Exception) {

                    }

                })
        }

    }

}
