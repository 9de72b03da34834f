/*
 * Checks the foreground service's life under Robolectric. Creating it must put it in the
 * foreground with notification id 1, on a channel named "ForegroundServiceChannel" that has no
 * sound. A start command must not ask to be restarted. Removing the app's task must end the
 * foreground state, stop the service and kill the app's own process.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MyForegroundServiceTest {

    @Test
    public void runsInTheForegroundOnItsChannelAndEndsWithItsTask() {
        // create() runs only onCreate, so the channel and the foreground notification checked
        // below must already exist before any start command is sent.
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class).create().get();
        NotificationChannel channel = service.getSystemService(NotificationManager.class)
                .getNotificationChannel("ForegroundServiceChannel");
        assertNull(channel.getSound());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("ForegroundServiceChannel", notification.getChannelId());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));

        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // ShadowProcess records the pid given to a kill call, so this proves the service killed
        // its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
