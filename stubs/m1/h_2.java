// Stand-in for the shrunk Mobile Ads logger.
package m1;

import android.util.Log;

public final class h_2 {

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }
}
