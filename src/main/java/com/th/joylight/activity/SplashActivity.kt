/*
 * Startup screen that, on a background thread, clears two saved flags, marks every stored Wi-Fi
 * device as offline and unsubscribed, and passes the full device list to
 * EquipeGroupUtils.pruneMissingDevices. Alongside that, a coroutine waits one second, opens
 * MainActivity and closes this screen. The two jobs run independently, so MainActivity can open
 * before the background work has finished.
 */
package com.th.joylight.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.th.common.base.BaseBindingActivity
import com.th.common.db.DBManager
import com.th.common.utils.EquipeGroupUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.ThreadUtils
import com.th.joylight.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    override fun isCheckNetWork(): Boolean {
        return false
    }

    override fun initViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the task already exists, so
        // the splash closes without repeating the reset or opening MainActivity a second time.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        ThreadUtils.execute(object : ThreadUtils.AsyncCallback<Any?>() {
            override fun doInBackground(): Any? {
                AppPrefs.putBoolean("establishJump", false)
                AppPrefs.putBoolean("startWifiConfig", false)
                val datas = DBManager.get().queryAllDevice()
                datas.forEach { item ->
                    if (item.isWifiDevice) {
                        // Online and subscribed state is reset on each start, and only Wi-Fi
                        // devices are written back to the database.
                        item.isWifiOnline = false
                        item.isSubscribe =false
                        DBManager.get().getBlueEquiDao().update(item)
                    }
                }
                EquipeGroupUtils.pruneMissingDevices(datas)
                return null
            }

            override fun onSuccess(result: Any?) {
            }
        })
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so if the activity is destroyed first,
            // MainActivity is never started.
            delay(1000)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }
}
