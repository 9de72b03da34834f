/*
 * Registers broadcast receivers and starts foreground services through static helpers. A
 * not-exported receiver with no caller-given permission is protected instead by the app's own
 * package-scoped permission, which must already be granted.
 */
package app.compat;

import permissions.PermissionCompat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiverCompat(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int flags) {
        // Example: RECEIVER_NOT_EXPORTED with a null permission takes this branch. It requires the
        // app to hold the package name plus .DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION and
        // registers without flags. Every other case falls through.
        if ((flags & android.content.Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            int perm = PermissionCompat.checkPermission(context, permission);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException(
                        "Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest"
                );
            }
            return context.registerReceiver(receiver, filter, permission, scheduler);
        }
        // Only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit of flags survives the mask, and every
        // other flag bit is dropped.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler,
                flags & android.content.Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    public static ComponentName startForegroundServiceCompat(
            Context context,
            Intent service) {
        return context.startForegroundService(service);
    }
}
