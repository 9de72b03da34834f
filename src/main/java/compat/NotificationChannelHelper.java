package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the channel that MyForegroundService posts its foreground notification on. Call only
 * from API 26, where NotificationChannel exists.
 */
public abstract class NotificationChannelHelper {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("ForegroundServiceChannel", "تشغيل المصحف",
                NotificationManager.IMPORTANCE_LOW);
    }

    // The service plays media itself, so its notification makes no sound of its own.
    public static void prepareChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    // An ongoing service notification is no news to badge on the launcher icon.
    public static void configureChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
