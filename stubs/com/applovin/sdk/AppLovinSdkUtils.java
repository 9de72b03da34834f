// Stand-in for the AppLovin SDK's utilities: the one conversion the app calls.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {

    /** Density-independent pixels to pixels with the display's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
