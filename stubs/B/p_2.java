// Stand-in for the shrunk AndroidX NotificationCompat.Builder: what is set on p goes into a real
// Notification on the given channel.
package B;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class p_2 {
    public final Notification p = new Notification();
    private final Context context;
    private final String channelId;

    public p_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        return builder.setSmallIcon(p.icon).setWhen(p.when).build();
    }
}
