/*
 * Runs a bound service that posts a low-importance notification as soon as it is created and later
 * promotes itself to the foreground with text from the caller. Clients bind, call getService on
 * the binder to reach the instance, then call updateNotification to set the text and enter the
 * foreground, and removeNotification to leave it. showNotification must run first, as onCreate
 * does, because it fills notificationManager and notificationBuilder, which the other methods use.
 */
package com.th.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.th.common.R;

public class ConnectedService extends Service {

    /**
     * Shared by notify, startForeground and cancel so all three act on one notification; it
     * differs from the recording service's id, so both notifications can be shown at once.
     */
    public final int notificationId = 0x124;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;
    public final ConnectedServiceBinder binder = new ConnectedServiceBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start by intent does no extra work, and the system is not asked to recreate the
        // service after killing it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients reach this instance through ConnectedServiceBinder.getService and call its
        // methods directly.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
    }

    public void removeNotification() {
        // 停止前台服务并移除通知
        stopForeground(true);
        // Cancelling after stopForeground also clears the notification posted by showNotification
        // even if the service never entered the foreground.
        notificationManager.cancel(notificationId);
    }

    public final String ensureChannel() {
        // The app label string serves as both the channel id and the name users see.
        String CHANNEL_ID = getResources().getString(R.string.app_label);
        // Android O 及更高版本需要创建通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory.createChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    android.app.NotificationManager.IMPORTANCE_LOW
            );
            channel.enableLights(false);
            channel.enableVibration(false);
            // Registering an id that already exists does not add a second channel, so repeated
            // calls reuse the same one.
            notificationManager.createNotificationChannel(channel);
        }
        return CHANNEL_ID;
    }

    public final void showNotification() {
        // 获取 NotificationManager 服务
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // notificationManager must be set before this line, because ensureChannel, called inside
        // the builder's constructor, uses it.
        notificationBuilder = new NotificationCompat.Builder(this, ensureChannel())
                .setSmallIcon(R.drawable.logo_splash) // 设置通知图标
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(getResources().getString(R.string.app_label)) // 设置通知标题
                .setShowWhen(false)
                .setWhen(System.currentTimeMillis());
        // The builder and built notification stay in fields so updateNotification can change the
        // text and rebuild.
        notification = notificationBuilder.build();

        // 显示通知
        notificationManager.notify(notificationId, notification);
    }

    public void updateNotification(String str) {
        // The builder keeps the title, icon and channel set in showNotification; only the text
        // changes here.
        notificationBuilder.setContentText(str);
        notification = notificationBuilder.build();
        // 启动前台服务并显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From API 34 the connected-device foreground type is passed along with the
            // notification; older versions use the two-argument call.
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(notificationId, notification);
        }
        // Posting again under the same id refreshes the visible notification with the new text.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Nested in the service so getService can hand the enclosing instance to clients in the same
     * process.
     */
    public class ConnectedServiceBinder extends Binder {
        public ConnectedService getService() {
            return ConnectedService.this;
        }
    }}
