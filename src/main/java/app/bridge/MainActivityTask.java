package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import i1.A0_2;
import i1.B0_2;
import i1.a0_2;
import i1.r_2;

import permissions.PermissionCompat;

import app.compat.ReceiverCompat;

import java.util.ArrayList;

/**
 * Runs one startup step for the activity, chosen by taskId; any id other than 0 to 4 falls through
 * to the default branch.
 */
public final class MainActivityTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Cases 2 to 5 read the spare WebView fields, so they must run only after case 1 has
        // assigned them.
        switch (this.taskId) {
            case 0:
                // Mobile Ads SDK initialization
                MainActivity activity = this.activity;
                int i = MainActivity.defaultState;
                activity.getClass();
                M.g initListener = new M.g();
                B0_2 manager = B0_2.f();
                // A second caller while b is set only queues its listener. When c is set, d() runs
                // without queuing. Only the first caller goes on.
                synchronized (manager.a) {
                    if (manager.b) {
                        ((ArrayList) manager.e).add(initListener);
                        return;
                    }
                    if (manager.c) {
                        manager.d();
                        return;
                    }
                    manager.b = true;
                    ((ArrayList) manager.e).add(initListener);
                }
                // A RemoteException from the setup calls is only logged; initialization still goes
                // on below.
                synchronized (manager.d) {
                    try {
                        manager.a(activity);
                        ((a0_2) manager.f).r3(new Zl(manager, 1));
                        ((a0_2) manager.f).z2(new La());
                        ((d1.l_2) manager.g).getClass();
                        ((d1.l_2) manager.g).getClass();
                    } catch (RemoteException e) {
                        m1.h_2.j("MobileAdsSettingManager initialization failed", e);
                    }
                    A7.a(activity);
                    // Both executor paths need A7.ha to be true. Otherwise p() runs here and
                    // blocks the calling thread until it returns.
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
                int i2 = MainActivity.defaultState;
                MainActivity activity2 = this.activity;
                activity2.getClass();
                d1.g bannerView = new AdView(activity2);
                bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                Resources resources = activity2.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                // On API 30 and up, the current window bounds replace the display width, so a
                // split or resized window gets a banner that fits.
                if (Build.VERSION.SDK_INT >= 30) {
                    width = activity2.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                // Pixels to dp, truncated: 1080 px at density 2.75 gives 392 dp.
                int width2 = (int) (width / displayMetrics.density);
                d1.e_2 sizeConstant = d1.e_2.h;
                M1.e_2 utilInstance = m1.e_2.b;
                Context applicationContext = activity2.getApplicationContext() != null ? activity2.getApplicationContext() : activity2;
                Resources resources2 = applicationContext.getResources();
                // Stays -1 when resources, metrics or configuration are missing, which selects the
                // fixed size p below.
                int heightDp = -1;
                if (resources2 != null) {
                    DisplayMetrics displayMetrics2 = resources2.getDisplayMetrics();
                    if (displayMetrics2 != null && resources2.getConfiguration() != null) {
                        // Rounded rather than truncated: 2400 px at density 2.75 gives 873 dp.
                        heightDp = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
                    }
                }
                d1.e_2 adSize;
                if (heightDp == -1) {
                    adSize = d1.e_2.p;
                } else {
                    adSize = new d1.e_2(width2, 0);
                    adSize.e = heightDp;
                    adSize.d = true;
                }
                bannerView.setAdSize(adSize);
                AdView adView = (AdView) activity2.findViewById(2131361865);
                // Clears any earlier banner so a repeated run does not stack views in the
                // container.
                adView.removeAllViews();
                adView.addView(bannerView);
                x0.j_2 requestBuilder = new x0.j_2(20);
                d1.d adRequest = new d1.d(requestBuilder);
                bannerView.a(adRequest);
                activity2.adView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, activity2);
                // A 300 by 250 dp MREC; at density 2.0 this is 600 by 250 px, and the third layout
                // argument is the gravity.
                int dpToPx = AppLovinSdkUtils.dpToPx(activity2, 300);
                int dpToPx2 = AppLovinSdkUtils.dpToPx(activity2, 250);
                activity2.adView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx, dpToPx2, 17));
                activity2.adView.setBackgroundColor(-1);
                FrameLayout frameLayout = (FrameLayout) activity2.findViewById(2131362174);
                frameLayout.addView(activity2.adView);
                activity2.adView.loadAd();
                activity2.adView.startAutoRefresh();
                activity2.spareWebViewOne = (WebView) activity2.findViewById(2131362422);
                activity2.spareWebViewTwo = (WebView) activity2.findViewById(2131362421);
                activity2.spareWebViewThree = (WebView) activity2.findViewById(2131361796);
                MainActivity.setupWebView(activity2.spareWebViewTwo, "Se.html");
                // Below API 33 the service starts directly. From 33 on, it starts only once
                // POST_NOTIFICATIONS is granted. Otherwise it requests code 1001 and does not
                // start it here.
                if (Build.VERSION.SDK_INT < 33) {
                    try {
                        Intent intent = new Intent(activity2, MyForegroundService.class);
                        if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverCompat.startForegroundServiceCompat(activity2, intent);
                        } else {
                            activity2.startService(intent);
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity2, "Failed to start the service", 0).show();
                    }
                } else if (PermissionCompat.checkPermission(activity2, "android.permission.POST_NOTIFICATIONS") != 0) {
                    PermissionCompat.requestPermissions(activity2, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                } else {
                    try {
                        Intent intent2 = new Intent(activity2, MyForegroundService.class);
                        if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverCompat.startForegroundServiceCompat(activity2, intent2);
                        } else {
                            activity2.startService(intent2);
                        }
                    } catch (Exception e2) {
                        Toast.makeText(activity2, "Failed to start the service", 0).show();
                    }
                }
                // The no-argument Handler needs a Looper on this thread. Each WebView is loaded
                // before it is torn down: the third at 5 s and 25 s, the first at 11 s and 69 s.
                new Handler().postDelayed(new MainActivityTask(activity2, 2), 5000);
                new Handler().postDelayed(new MainActivityTask(activity2, 3), 11000);
                new Handler().postDelayed(new MainActivityTask(activity2, 4), 25000);
                new Handler().postDelayed(new MainActivityTask(activity2, 5), 69000);
                return;
            case 2:
                MainActivity.setupWebView(this.activity.spareWebViewThree, "De.html");
                return;
            case 3:
                MainActivity.setupWebView(this.activity.spareWebViewOne, "Ye.html");
                return;
            case 4:
                MainActivity activity3 = this.activity;
                // Hidden, taken out of the layout, then destroyed; it is never touched afterwards.
                activity3.spareWebViewThree.setVisibility(8);
                ((ViewGroup) activity3.spareWebViewThree.getParent()).removeView(activity3.spareWebViewThree);
                activity3.spareWebViewThree.destroy();
                return;
            default:
                MainActivity activity4 = this.activity;
                activity4.spareWebViewOne.setVisibility(8);
                ((ViewGroup) activity4.spareWebViewOne.getParent()).removeView(activity4.spareWebViewOne);
                activity4.spareWebViewOne.destroy();
                return;
        }
    }
}
