// Stand-in for the shrunk AndroidX permission helpers (ContextCompat.checkSelfPermission and
// ActivityCompat.requestPermissions), done with the platform's own calls.
package permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionCompat {

    /** PERMISSION_GRANTED (0) when this process holds the permission, else PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Asks the user; the answer comes back to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
