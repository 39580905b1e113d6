/*
 * Keeps one process-wide binding to ConnectedService and controls its notification text.
 * bindServiceWithDesc stores the text and requests the bind. When the system reports the
 * connection, conn takes the service from its binder and shows that text, falling back to the app
 * label if it is empty. unBindConnectedService releases the binding and removes the notification.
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

class ConnectedServiceUtil private constructor() {

    private var serviceConnect = false
    /**
     * This flag is set as soon as bindService is requested, so unBindConnectedService can unbind
     * before any connection arrives. bindServiceWithDesc checks only serviceConnect, so a second
     * call in that gap requests another bind.
     */
    private var serviceBound = false
    private var noticeDesc = ""
    private var connectedService: ConnectedService? = null

    companion object {
        val instance: ConnectedServiceUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConnectedServiceUtil()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }


    private val conn = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceConnect = true
            // The cast expects the binder to be a ConnectedServiceBinder; any other binder type
            // throws ClassCastException here.
            val binder = service as ConnectedService.ConnectedServiceBinder
            connectedService = binder.service
            if(TextUtils.isEmpty(noticeDesc)){
                noticeDesc = JoyApp.app.getString(R.string.app_label)
            }
            connectedService?.updateNotification(noticeDesc)
        }

        // Only serviceConnect is cleared here. serviceBound and connectedService are kept, so a
        // later unBindConnectedService still unbinds and removes the notification.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceConnect = false
            if (connectedService != null){
                connectedService?.removeNotification()
            }
        }
    }

    fun bindServiceWithDesc(mContext: Context, desc: String) {
        if (!serviceConnect) {
            noticeDesc = desc
            val bindIntent = Intent(mContext, ConnectedService::class.java)
            mContext.bindService(bindIntent, conn, Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    fun unBindConnectedService(mContext: Context) {
        if (serviceConnect || serviceBound) {
            try {
                // The flags are cleared before unbinding, so they stay false even if unbindService
                // throws.
                serviceConnect = false
                serviceBound = false
                mContext.unbindService(conn)
                if (connectedService != null){
                    connectedService?.removeNotification()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
