/*
 * Application subclass whose onCreate sets up process-wide services in a fixed order: activity
 * tracking, a Bluetooth and locale broadcast receiver, toasts, routing, BLE, the database, device
 * filters, HTTP, character data, network checks, fire sounds, the current user and the cache. The
 * companion stores this instance and a pixel font during onCreate. Because they are lateinit,
 * reading either before then throws. The nested receiver turns system broadcasts into EventBus
 * BlueMessage posts. The rise and boom maps pair levels 1 to 5 with the keys under which matching
 * sounds were loaded into SoundPoolUtil.
 */
package com.th.common

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.CustomToast
import com.hjq.toast.ToastStrategy
import com.hjq.toast.ToastUtils
import com.hjq.toast.config.IToast
import com.hjq.toast.config.IToastStyle
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.th.common.bean.BlueMessage
import com.th.common.bean.RealIPBean
import com.th.common.cache.HCCache
import com.th.common.db.CharBean
import com.th.common.db.DBManager
import com.th.common.http.HttpRequestManager
import com.th.common.utils.ActivityTracker
import com.th.common.utils.ThreadUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.CheckNetUtil
import com.th.common.utils.SoundPoolUtil
import com.th.common.utils.StringUtils
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.impl.application.ModuleManager
import java.lang.reflect.Type
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class JoyApp : Application() {
    /**
     * Set in onCreate; finishActivityExclude, topActivity and isBackground all delegate to it, so
     * using them earlier throws for an uninitialized lateinit property.
     */
    private lateinit var mActivityLifecycleCallbacksImpl: ActivityTracker
    /**
     * app 所在位置
     */
    @JvmField
    var mLocation: RealIPBean? = null

    /**
     * 是否可以访问网络
     */
    @JvmField
    var netAvailable: Boolean = false

    /**
     * 火焰音频 上的的声音map
     */
    private val riseMap = LinkedHashMap<Int, String>()

    /**
     * 火焰音频 爆破的声音map
     */
    private val boomMap = LinkedHashMap<Int, String>()

    /**
     * Runs in the constructor, before onCreate, so the static header and footer creators are in
     * place before any SmartRefreshLayout is built.
     */
    init {
        /**
         * 下拉刷新的默认头部与上拉加载的默认尾部
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> BallPulseFooter(context) }
    }

    /**
     * 取得-火焰音频升高的声音map
     *
     * @return 火焰音频升高声音map
     */
    val fireAudioRiseMap: Map<Int, String> get() {
        return riseMap
    }

    /**
     * 取得-火焰音频爆破的声音map
     *
     * @return 火焰音频爆破的声音map
     */
    val fireAudioBoomMap: Map<Int, String> get() {
        return boomMap
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run by the later init steps can already reach JoyApp.app.
        mApp = this

        /**加载像素风格字体 */
        mPixelTextFont = Typeface.createFromAsset(assets, "font/WenQuanDianZhenZhengHei.ttf")

        /**
         * ActivityTracker
         */
        initActivityLifecycleCallbacks()
        /**
         * ble receiver
         */
        initBleReceiver()
        /**
         * toast
         */
        initToast()

        /**
         * 路由模块注册
         */
        initRouter()

        /**
         * init ble
         */
        BleManager.getInstance().init(this)

        /**
         * init db
         */
        DBManager.get().init(this)

        /**
         * 设置蓝牙 过滤条件
         */
        if (BlueDeviceManager.getInstance().hasNoFilters()) {
            // Filters load only when none are set, so this step never reloads filters that already
            // exist.
            BlueDeviceManager.getInstance().loadFilters()
        }

        /**
         * net request
         */
        HttpRequestManager.getInstance().init(this)

        /**
         * 加载字符数据
         */
        loadChar()

        /**
         * 检测网络
         */
        CheckNetUtil.getInstance().register()
        // The network monitor is registered before the real-IP lookup starts.
        CheckNetUtil.getInstance().getRealIp()

        /**
         * 加载点火音频
         */
        initLoadFireAudio()

        /**
         * 初始化用户信息
         */
        initUser()
        /**
         * 初始化缓存数据
         */
        HCCache.getInstance().initData()
    }

    private fun initActivityLifecycleCallbacks() {
        mActivityLifecycleCallbacksImpl = ActivityTracker()
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacksImpl)
    }

    /**
     * The receiver is registered on the application itself, so it gets these actions for as long
     * as the process runs.
     */
    private fun initBleReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(Intent.ACTION_LOCALE_CHANGED)
        registerReceiver(BluetoothStateReceiver(), filter)
    }

    /**
     * Each loadRes call registers a raw resource under a string key, and the map records level to
     * key. For example, fireAudioBoomMap[3] gives "KEY_FIRE_AUDIO_BOOM_3" for playback by key.
     */
    private fun initLoadFireAudio() {
        /**
         * 升高
         */
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_rise_1, "KEY_FIRE_AUDIO_RISE_1")
        riseMap[1] = "KEY_FIRE_AUDIO_RISE_1"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_rise_2, "KEY_FIRE_AUDIO_RISE_2")
        riseMap[2] = "KEY_FIRE_AUDIO_RISE_2"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_rise_3, "KEY_FIRE_AUDIO_RISE_3")
        riseMap[3] = "KEY_FIRE_AUDIO_RISE_3"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_rise_4, "KEY_FIRE_AUDIO_RISE_4")
        riseMap[4] = "KEY_FIRE_AUDIO_RISE_4"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_rise_5, "KEY_FIRE_AUDIO_RISE_5")
        riseMap[5] = "KEY_FIRE_AUDIO_RISE_5"

        /**
         * 引爆
         */
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_boom_1, "KEY_FIRE_AUDIO_BOOM_1")
        boomMap[1] = "KEY_FIRE_AUDIO_BOOM_1"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_boom_2, "KEY_FIRE_AUDIO_BOOM_2")
        boomMap[2] = "KEY_FIRE_AUDIO_BOOM_2"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_boom_3, "KEY_FIRE_AUDIO_BOOM_3")
        boomMap[3] = "KEY_FIRE_AUDIO_BOOM_3"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_boom_4, "KEY_FIRE_AUDIO_BOOM_4")
        boomMap[4] = "KEY_FIRE_AUDIO_BOOM_4"
        SoundPoolUtil.getInstance().loadRes(this, R.raw.yh_audio_boom_5, "KEY_FIRE_AUDIO_BOOM_5")
        boomMap[5] = "KEY_FIRE_AUDIO_BOOM_5"
    }


    private fun initRouter() {
        /**
         * 路由
         */
        Component.init(
            false, Config.with(this).build()
        )
        // Registers the named modules with the router; this must follow Component.init just above.
        ModuleManager.getInstance().registerArr(
            "app",
            "qc",
            "hc",
            "group",
            "curtains",
            "crop",
            "oneline",
            "login",
            "automatic"
        )
    }


    private fun initToast() {
        // Only toasts that are CustomToast instances are adjusted, with short and long durations
        // of 2500 and 4000 and centered placement; other toast kinds keep the library defaults.
        ToastUtils.init(this, object : ToastStrategy() {
            override fun createToast(style: IToastStyle<*>?): IToast {
                val toast = super.createToast(style)
                if (toast is CustomToast) {
                    toast.setShortDuration(2500)
                    toast.setLongDuration(4000)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                }
                return toast
            }
        })


    }

    private fun initUser() {
        // Runs after DBManager.init in onCreate, so the user query reaches an initialised
        // database.
        BlueDeviceManager.getInstance().setUser(DBManager.get().queryUser())
    }

    /**
     * 加载字符数据
     */
    private fun loadChar() {
        ThreadUtils.execute(object : ThreadUtils.AsyncCallback<Any?>() {

            // Seeds the character table from the bundled JSON only when it holds no rows. If
            // parsing or an insert fails, the exception is printed and the rows inserted so far
            // remain; a later launch reseeds only if the table is still empty.
            override fun doInBackground(): Any? {
                val cards: List<CharBean> = DBManager.get().getCharBeanDao().loadAll()
                if (cards.isEmpty()) {
                    try {
                        val json = StringUtils.readAssetFile(this@JoyApp, "font/charData.json")
                        // The anonymous TypeToken subclass keeps the generic List<CharBean> type,
                        // which erasure would otherwise lose, so Gson builds CharBean elements.
                        val type: Type = object : TypeToken<List<CharBean?>?>() {}.getType()
                        val characterBeans = Gson().fromJson<List<CharBean>>(json, type)
                        for (character in characterBeans) {
                            // insertOrReplace lets a repeated key in the JSON overwrite the
                            // earlier row instead of failing.
                            DBManager.get().getCharBeanDao().insertOrReplace(character)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return null
            }

            // No follow-up work is needed once seeding finishes.
            override fun onSuccess(result: Any?) {
            }
        })
    }

    /**
     * finishActivityExclude()
     * 结束除 clz 以外的所有Activity
     */
    fun finishActivityExclude(clz: Class<out Activity>) {
        // Delegates to the tracker, which holds the started activities.
        mActivityLifecycleCallbacksImpl.finishActivitiesExcept(clz)
    }

    /**
     * getTopActivity()
     * 获取处于栈顶的Activity（可能处于前台，也可能处于后台）
     */
    val topActivity: Activity?
        get() = mActivityLifecycleCallbacksImpl.topActivity

    /**
     * isBackground()
     * 判断应用程序是否处于后台
     */
    val isBackground: Boolean
        get() {
            "--isBackground()-" + mActivityLifecycleCallbacksImpl.isInBackground
            // The flag comes from ActivityTracker's own bookkeeping of activity lifecycle
            // callbacks.
            return mActivityLifecycleCallbacksImpl.isInBackground
        }

    /**
     * onLowMemory()
     * 系统内存不足时会调用该方法
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's in-memory image cache to give memory back under pressure.
        com.bumptech.glide.Glide.get(this).clearMemory()
    }

    /**
     * Maps adapter STATE_OFF to disconnecting all BLE devices, then posting "reconnection"
     * followed by "BLE_OFF". STATE_ON posts "BLE_ON", and a locale change posts "CHANGE_LOCALE".
     * Intermediate states such as turning on or off, and the ERROR default, post nothing.
     */
    class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // A null or empty action is ignored.
            if (!TextUtils.isEmpty(action)) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        BluetoothAdapter.STATE_OFF -> {
                            BleManager.getInstance().disconnectAllDevice()
                            EventBus.getDefault().post(BlueMessage("reconnection"))
                            EventBus.getDefault().post(BlueMessage("BLE_OFF"))
                        }

                        BluetoothAdapter.STATE_ON -> {
                            EventBus.getDefault().post(BlueMessage("BLE_ON"))
                        }
                    }
                } else if (Intent.ACTION_LOCALE_CHANGED == action) {
                    EventBus.getDefault().post(BlueMessage("CHANGE_LOCALE"))
                }
            }
        }
    }

    companion object {
        /**
         * Assigned in onCreate; reading app before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mApp: JoyApp

        private lateinit var mPixelTextFont: Typeface

        val app: JoyApp
            /**
             * getApp()
             * 全局唯一的Application对象
             */
            get() = mApp
        /**
         * The property getter for app already takes the JVM name getApp, so this function is
         * renamed appOf to avoid a signature clash; both return the same instance.
         */
        @JvmName("appOf") fun getApp() = app

        /**
         * Loaded from assets in onCreate; like app, it throws if read before onCreate runs.
         */
        val pixelTextFont: Typeface
            get() = mPixelTextFont
    }
}
