/*
 * Runs one branch of the activity's startup work, picked by task id. Id 0 queues a listener and
 * starts Mobile Ads setup, either on an executor or on the calling thread. Id 1 adds a Google
 * banner sized to the screen and an AppLovin MREC, then binds the three spare web views and loads
 * the second. It then starts the foreground service when allowed and posts ids 2 to 5 on delays.
 * Those later tasks load the third and first spare views and then tear them down, so they depend
 * on the fields id 1 assigns.
 */
package app.bridge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.a8;
import com.melrevia.mashaf_alshamarlaa_img.MainActivity;
import com.melrevia.mashaf_alshamarlaa_img.MyForegroundService;
import com.melrevia.mashaf_alshamarlaa_img.R;

import i1.A0_2;
import i1.B0_2;
import i1.a0_2;
import i1.r_2;

import permissions.PermissionCompat;

import app.compat.ReceiverCompat;


public final class MainActivityTask implements Runnable {
    /**
     * Picks the switch branch in run: 0 and 1 are entry points, 2 to 4 are posted by branch 1, and
     * any other value runs the default teardown.
     */
    public final int taskId;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Mobile Ads SDK initialization
                M.g initListener = new M.g();
                B0_2 manager = B0_2.f();
                // Under the manager.a lock, a set b means the listener is only added to e and
                // nothing else runs. A set c means manager.d() is called instead.
                synchronized (manager.a) {
                    if (manager.b) {
                        manager.e.add(initListener);
                        return;
                    }
                    if (manager.c) {
                        manager.d();
                        return;
                    }
                    // Because b is set before the lock is released, any later call takes the
                    // queue-only path above.
                    manager.b = true;
                    manager.e.add(initListener);
                }
                synchronized (manager.d) {
                    try {
                        manager.a(activity);
                        ((a0_2) manager.f).r3(new Zl(manager, 1));
                        ((a0_2) manager.f).z2(new La());
                        ((d1.l_2) manager.g).getClass();
                        ((d1.l_2) manager.g).getClass();
                    } catch (RemoteException e) {
                        // A RemoteException is only logged, and the steps below still run.
                        m1.h_2.j("MobileAdsSettingManager initialization failed", e);
                    }
                    A7.a(activity);
                    // Both conditions also need the A7.ha value. If the first flag pair is true,
                    // executor a runs A0_2 mode 0; if the second is true, executor b runs mode 1;
                    // otherwise p runs on this thread.
                    if (((Boolean) a8.a.t()).booleanValue() && ((Boolean) r_2.d.c.a(A7.ha)).booleanValue()) {
                        m1.h_2.d("Initializing on bg thread");
                        m1.b_2.a.execute(new A0_2(manager, activity, 0));
                    } else if (((Boolean) a8.b.t()).booleanValue() && ((Boolean) r_2.d.c.a(A7.ha)).booleanValue()) {
                        m1.b_2.b.execute(new A0_2(manager, activity, 1));
                    } else {
                        m1.h_2.d("Initializing on calling thread");
                        manager.p(activity);
                    }
                }
                return;
            case 1:
                d1.g bannerView = new AdView(activity);
                bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                Resources resources = activity.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                // Pixels to dp are truncated: 1080 px at density 2.75 gives 392.7, so 392.
                int widthDp = (int) (width / displayMetrics.density);
                Context applicationContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
                Resources appResources = applicationContext.getResources();
                // A value of -1 means no height could be read. It stays -1 if the resources,
                // metrics or configuration are null.
                int heightDp = -1;
                if (appResources != null) {
                    DisplayMetrics appMetrics = appResources.getDisplayMetrics();
                    if (appMetrics != null && appResources.getConfiguration() != null) {
                        // This one is rounded, not truncated: 2400 px at density 2.75 gives 872.7,
                        // so 873.
                        heightDp = Math.round(appMetrics.heightPixels / appMetrics.density);
                    }
                }
                d1.e_2 adSize;
                if (heightDp == -1) {
                    adSize = d1.e_2.p;
                } else {
                    adSize = new d1.e_2(widthDp, 0);
                    adSize.e = heightDp;
                    adSize.d = true;
                }
                bannerView.setAdSize(adSize);
                AdView adView = activity.findViewById(R.id.ad_view_container);
                // Emptying the container first keeps a second run of this branch from stacking
                // banners.
                adView.removeAllViews();
                adView.addView(bannerView);
                x0.j_2 requestBuilder = new x0.j_2(20);
                d1.d adRequest = new d1.d(requestBuilder);
                bannerView.a(adRequest);
                activity.adView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                // A 300 by 250 dp MREC; at density 2.0 this is 600 by 250 px.
                int mrecWidth = AppLovinSdkUtils.dpToPx(activity, 300);
                int mrecHeight = AppLovinSdkUtils.dpToPx(activity, 250);
                activity.adView.setLayoutParams(new FrameLayout.LayoutParams(mrecWidth, mrecHeight, Gravity.CENTER));
                activity.adView.setBackgroundColor(Color.WHITE);
                FrameLayout frameLayout = activity.findViewById(R.id.mrec_container);
                frameLayout.addView(activity.adView);
                activity.adView.loadAd();
                activity.adView.startAutoRefresh();
                // All three spare views must be assigned here, because tasks 2 to 5 read these
                // fields with no null checks.
                activity.spareWebViewOne = activity.findViewById(R.id.spare_web_view_one);
                activity.spareWebViewTwo = activity.findViewById(R.id.spare_web_view_two);
                activity.spareWebViewThree = activity.findViewById(R.id.spare_web_view_three);
                // Only the second spare view is loaded now; tasks 3 and 2 load the first and third
                // later.
                MainActivity.setupWebView(activity.spareWebViewTwo, "Se.html");
                // Below API 33 the service starts directly. From API 33 it starts only if
                // POST_NOTIFICATIONS is already granted; otherwise the permission is requested
                // with code 1001 and nothing starts in this run.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    try {
                        Intent intent = new Intent(activity, MyForegroundService.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ReceiverCompat.startForegroundServiceCompat(activity, intent);
                        } else {
                            activity.startService(intent);
                        }
                    } catch (Exception e) {
                        // If the start fails, a short toast appears and the rest of the setup
                        // still runs.
                        Toast.makeText(activity, "Failed to start the service", Toast.LENGTH_SHORT).show();
                    }
                } else if (PermissionCompat.checkPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                } else {
                    try {
                        Intent intent = new Intent(activity, MyForegroundService.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ReceiverCompat.startForegroundServiceCompat(activity, intent);
                        } else {
                            activity.startService(intent);
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Failed to start the service", Toast.LENGTH_SHORT).show();
                    }
                }
                // new Handler() binds to this thread's Looper, so this branch must run on a thread
                // that has one. The third view lives from 5 s to 25 s (20 s), and the first from
                // 11 s to 69 s (58 s).
                new Handler().postDelayed(new MainActivityTask(activity, 2), 5000);
                new Handler().postDelayed(new MainActivityTask(activity, 3), 11000);
                new Handler().postDelayed(new MainActivityTask(activity, 4), 25000);
                new Handler().postDelayed(new MainActivityTask(activity, 5), 69000);
                return;
            case 2:
                MainActivity.setupWebView(this.activity.spareWebViewThree, "De.html");
                return;
            case 3:
                MainActivity.setupWebView(this.activity.spareWebViewOne, "Ye.html");
                return;
            case 4:
                // Hidden, taken out of the layout, then destroyed; it is never touched afterwards.
                activity.spareWebViewThree.setVisibility(View.GONE);
                ((ViewGroup) activity.spareWebViewThree.getParent()).removeView(activity.spareWebViewThree);
                activity.spareWebViewThree.destroy();
                return;
            // Reached by id 5 and by any id not listed. It removes the first spare view the same
            // way task 4 removes the third.
            default:
                activity.spareWebViewOne.setVisibility(View.GONE);
                ((ViewGroup) activity.spareWebViewOne.getParent()).removeView(activity.spareWebViewOne);
                activity.spareWebViewOne.destroy();
                return;
        }
    }
}
