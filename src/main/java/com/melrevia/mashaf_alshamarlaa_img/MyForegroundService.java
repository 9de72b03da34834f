/*
 * A started, unbound service that shows a notification and enters the foreground as soon as it is
 * created. On API 26 and above it first registers a channel built by NotificationChannelHelper.
 * When the user removes the app's task, it leaves the foreground, stops itself and ends the whole
 * process.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import compat.NotificationChannelHelper;

import B.p_2;

import app.bridge.ApiCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

public class MyForegroundService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // إنشاء قناة الإشعارات
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            NotificationChannelHelper.prepareChannel(channel);
            NotificationChannelHelper.configureChannel(channel);

            NotificationManager manager = getSystemService(NotificationManager.class);
            // The channel is registered only when the system returns a NotificationManager.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // إعداد الأشعار
        p_2 builder = new p_2(this, "ForegroundServiceChannel");
        builder.p.icon = R.drawable.icon;
        Notification notification = builder.a();

        // تأكيد وجود الخدمة في منظور المقدمة
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 and above go through ApiCompat; older versions call startForeground directly
            // with notification id 1.
            ApiCompat.startForegroundCompat(this, notification);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY asks the system not to recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Passing true also removes the notification. killProcess then ends every component
        // running in this process, not only this service.
        stopForeground(true);
        stopSelf();
        Process.killProcess(Process.myPid());
    }
}
