/*
 * Keeps one process-wide binding to RecordService and the text of its notification. Each bind
 * method stores a text, either the phonesold string or the given desc, and then requests the bind.
 * On connection, conn takes the service from its LocalBinder and shows that text. unBindRecord
 * releases the binding and removes the notification.
 */
package com.th.common.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import com.th.common.JoyApp
import com.th.common.R

class RecordServiceUtil private constructor() {
    private var recordService: RecordService? = null
    private var serviceConnect = false
    private var noticeDesc = ""

    private val conn = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceConnect = true
            val binder = service as RecordService.LocalBinder
            recordService = binder.service
            if(TextUtils.isEmpty(noticeDesc)){
                noticeDesc = JoyApp.app.getString(R.string.phonesold)
            }
            recordService?.updateNotification(noticeDesc)
        }

        // Clearing the flag here makes unBindRecord skip unbindService after a disconnect, and it
        // lets either bind method request a new binding.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceConnect = false
            if (recordService != null) {
                recordService?.removeNotification()
            }
        }
    }

    fun bindRecordService(mContext: Context) {
        if (!serviceConnect) {
            noticeDesc = JoyApp.app.getString(R.string.phonesold)
            val bindIntent = Intent(mContext, RecordService::class.java)
            mContext.bindService(bindIntent, conn, Context.BIND_AUTO_CREATE)
            // The flag is set when the bind is requested. A repeated bind call before the
            // connection arrives is therefore ignored, and unBindRecord can unbind at once.
            serviceConnect = true
        }
    }

    fun bindServiceWithDesc(mContext: Context, desc: String) {
        if (!serviceConnect) {
            noticeDesc = desc
            val bindIntent = Intent(mContext, RecordService::class.java)
            mContext.bindService(bindIntent, conn, Context.BIND_AUTO_CREATE)
            serviceConnect = true
        }
    }

    fun unBindRecord(mContext: Context) {
        if (serviceConnect) {
            try {
                serviceConnect = false
                mContext.unbindService(conn)
                // recordService survives unbinding, so this reaches the last connected instance.
                // The call does nothing while no connection has ever arrived, and it is skipped if
                // unbindService throws.
                recordService?.removeNotification()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        val instance: RecordServiceUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordServiceUtil()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
