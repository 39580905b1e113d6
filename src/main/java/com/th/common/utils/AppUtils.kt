/*
 * Reads app-wide values through the JoyApp.app singleton: resource strings, manifest metadata,
 * version names, system language, system bar heights, clipboard and Wi-Fi settings. The channel
 * host and socket getters query the package manager on every access and keep a built-in default
 * when their metadata key is absent. getHttpApiLanguageParam turns the first system locale into an
 * upper-case code, which isInChina uses only when the app holds no location.
 */
package com.th.common.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.StringRes
import com.th.common.JoyApp
import com.th.common.R

object AppUtils {

    fun getString(@StringRes resId: Int): String {
        val resources = JoyApp.app.resources
        return resources.getString(resId)
    }


    fun isDev(): Boolean {
        val packageName = JoyApp.app.packageName
        // The check is case-sensitive and matches "test" anywhere in the package name.
        return packageName.contains("test")
    }


    val appChannelHost: String
        get() {
            var host = "https://api.example/"
            try {
                val app = JoyApp.app
                val appInfo =
                    app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                // The default host stays when CHANNEL_HOST is not a string entry in the manifest
                // metadata.
                if (null != appInfo.metaData.getString("CHANNEL_HOST")) {
                    host = appInfo.metaData.getString("CHANNEL_HOST")!!
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return host
        }

    val appChannelSocket: String
        get() {
            var socketUrl = "wss://cloud.example/iot"
            try {
                val app = JoyApp.app
                val appInfo =
                    app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                // The default socket URL stays when CHANNEL_WEBSOCKET is not a string entry in the
                // manifest metadata.
                if (null != appInfo.metaData.getString("CHANNEL_WEBSOCKET")) {
                    socketUrl = appInfo.metaData.getString("CHANNEL_WEBSOCKET")!!
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return socketUrl
        }

    fun getAppVersionName(hasV: Boolean): String {
        try {
            val packageManager = JoyApp.app.packageManager
            val packageInfo = packageManager.getPackageInfo(JoyApp.app.packageName, 0)
            // With hasV the letter V is prepended, so version 2.3.1 becomes V2.3.1.
            return if (hasV) {
                "V" + packageInfo.versionName
            } else {
                packageInfo.versionName!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the lookup above throws, and any exception leads here.
        return if (hasV) {
            "V1.0.0"
        } else {
            "1.0.0"
        }
    }

    fun getAppVersionNameAsParam(): String {
        var version = getAppVersionName(false)
        // Drops everything from the first hyphen, so 2.3.1-beta becomes 2.3.1. A name without a
        // hyphen is returned unchanged.
        if (version.contains("-")) {
            version = version.substring(0, version.indexOf("-"))
        }
        return version
    }


    fun getSystemLanguage(): String {
        // Only the first locale in the configuration's list is used, and it yields a lowercase
        // language code such as en or zh.
        return JoyApp.app.resources.configuration.locales[0].language
    }


    @SuppressLint("InternalInsetResource")
    fun getNavBarHeight(): Int {
        val resources = JoyApp.app.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        return if (resourceId != 0) {
            // getIdentifier returns 0 when the dimension does not exist, and a height of 0 is then
            // reported.
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun getStatusBarHeight() :Int{
        val resource = JoyApp.app.resources
        val resourceId = resource.getIdentifier("status_bar_height","dimen","android")
        return resource.getDimensionPixelSize(resourceId)
    }


    fun getHttpApiLanguageParam(): String {
        val languageStr = getSystemLanguage()
        return when {
            // Branches are tried in order with contains, so the first match wins. For example, zh
            // gives ZH, and any unlisted language such as ko gives EN.
            languageStr.contains("zh") -> {
                "zh".uppercase()
            }

            languageStr.contains("de") -> { // de 德语
                "de".uppercase()
            }

            languageStr.contains("es") -> { // es 西班牙文
                "es".uppercase()
            }

            languageStr.contains("fr") -> { // fr 法文
                "fr".uppercase()
            }
            languageStr.contains("it") -> { // it  意大利
                "it".uppercase()
            }
            languageStr.contains("ja") -> { // ja  日文
                "ja".uppercase()
            }
            languageStr.contains("ka") -> { // ka  格鲁吉亚文
                "ka".uppercase()
            }
            else -> {
                "en".uppercase()
            }
        }
    }


    fun copyText(text: CharSequence) {
        val clipboard =
            JoyApp.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The app label becomes the clip's description, and the text is stored as plain text.
        val clipData = ClipData.newPlainText(JoyApp.app.getString(R.string.app_label), text)
        clipboard.setPrimaryClip(clipData)

    }


    fun isInChina(): Boolean {
        val mLocation = JoyApp.app.mLocation
        // A known location takes priority. Without one, only a ZH language code counts as being in
        // China.
        val isInChina = if (mLocation != null) {
            mLocation.isInChina()
        } else {
            val language = getHttpApiLanguageParam()
            TextUtils.equals(language, "zh".uppercase())
        }
        return isInChina

    }

    fun pickWifi(context: Context) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
