package com.melrevia.mashaf_alshamarlaa_img;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The README's start, left out of the plain test run: Robolectric builds MainActivity from the
 * manifest, lets its startup run past its last task (69 s after the 5 s one) and prints what the screen holds.
 * Add -Dgrant=true to start it with POST_NOTIFICATIONS held.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("grant")) shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("main WebView:  " + url(activity.webView));
        System.out.println("white WebView: " + url(activity.whitePageView));
        System.out.println("toast:         " + ShadowToast.getTextOfLatestToast());
        // The 5 s task places the ads and starts the service or asks for its permission.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        System.out.println("banner container: " + children(activity.findViewById(R.id.ad_view_container)));
        System.out.println("MREC container:   " + children(activity.findViewById(R.id.mrec_container)));
        System.out.println("service started:  " + shadowOf(app).getNextStartedService());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permission asked: " + (asked == null ? null : Arrays.toString(asked.requestedPermissions)));
        int elapsed = 5;
        for (int second : new int[]{5, 10, 16, 30, 75}) {
            ShadowLooper.idleMainLooper(second - elapsed, TimeUnit.SECONDS);
            elapsed = second;
            System.out.println("hidden pages after " + second + " s: " + hidden(activity.spareWebViewOne) + " | "
                    + hidden(activity.spareWebViewTwo) + " | " + hidden(activity.spareWebViewThree));
        }
    }

    private static String url(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    private static String hidden(WebView view) {
        return url(view) + (view.getParent() == null ? " (torn down)" : "");
    }

    private static String children(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) text.append(group.getChildAt(i).getClass().getName()).append(' ');
        return text.toString();
    }
}
