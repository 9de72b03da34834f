// Stand-in for the shrunk Play billing logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n0_2 {

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
