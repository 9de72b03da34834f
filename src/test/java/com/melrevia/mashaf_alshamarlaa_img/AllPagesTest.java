/*
 * Robolectric checks of AllPages opened by an "openPag" name. They cover which page loads from the
 * pl folder, which permissions each page asks for under which code, and what follows a grant or a
 * denial. They also cover the geolocation prompt, the bridge's append and delete of files, link
 * handling and the back key.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.GeolocationPermissions;

import app.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AllPagesTest {
    /**
     * Each page name resolves to <name>.html inside this folder.
     */
    private static final String PAGES = "file:///android_asset/www/save/language/pl/";
    private final Application app = RuntimeEnvironment.getApplication();

    private AllPages open(String page) {
        return Robolectric.buildActivity(AllPages.class, new Intent(app, AllPages.class).putExtra("openPag", page))
                .setup().get();
    }

    private static String url(AllPages page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /**
     * Replies to the last permission request with a single result, 0 for granted and -1 for
     * denied, and returns the request so the caller can check its code and permissions.
     */
    private static ShadowActivity.PermissionsRequest answer(AllPages page, int granted) {
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{granted});
        return asked;
    }

    @Test
    public void daAsksForVideosAndToastsTheAnswer() {
        AllPages page = open("Da");
        assertEquals(PAGES + "Da.html", url(page));
        // Da asks for READ_MEDIA_VIDEO under code 123; a grant and a later denial each show their
        // own toast.
        ShadowActivity.PermissionsRequest asked = answer(page, 0);
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_VIDEO"}, asked.requestedPermissions);
        assertEquals("يمكنك الآن حفظ الآيات على جهازك", ShadowToast.getTextOfLatestToast());
        answer(page, -1);
        assertEquals("Please provide required permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qhAsksForLocationReloadsWhenGrantedAndLeavesWhenDenied() {
        AllPages page = open("Qh");
        ShadowActivity.PermissionsRequest asked = answer(page, 0);
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, asked.requestedPermissions);
        // The reload is posted, so the main looper has to run before javascript:reloadPage()
        // appears as the last URL.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:reloadPage()", url(page));
        assertFalse(page.isFinishing());
        // A denied location request shows a toast and finishes the screen.
        answer(page, -1);
        assertEquals("من فضلك اقبل الاذن", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void ptWithCoarseLocationHeldAsksNothingAndGrantsThePagesPrompt() {
        // Holding only the coarse permission lets Pt skip the request, and the page's own location
        // prompt is then granted by the chrome client.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        AllPages page = open("Pt");
        assertEquals(PAGES + "Pt.html", url(page));
        assertNull(shadowOf(page).getLastRequestedPermission());
        boolean[] allowed = new boolean[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed[0] = allow;
        shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
        assertTrue(allowed[0]);
    }

    @Test
    public void aNameThatLeavesThePlFolderLoadsNothing() {
        // "../x" would resolve outside the pl folder, so nothing is loaded and the last URL stays
        // null.
        assertNull(url(open("../x")));
    }

    @Test
    public void convertBase64AppendsAndDeleteMyFileRemoves() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AllPages page = open("Da");
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("Android");
        // Two calls with the same name append rather than replace: "first " then "second" read
        // back as "first second" from aya.mp4 under appTitle/mp4.
        bridge.convertBase64(Base64.encodeToString("first ".getBytes(), 0), "aya");
        bridge.convertBase64(Base64.encodeToString("second".getBytes(), 0), "aya");
        File folder = new File(Environment.getExternalStorageDirectory(), page.appTitle + "/mp4");
        assertEquals("first second", new String(Files.readAllBytes(new File(folder, "aya.mp4").toPath())));
        // A name holding ../ must not write a file next to the mp4 folder.
        bridge.convertBase64(Base64.encodeToString("x".getBytes(), 0), "../x");
        assertFalse(new File(folder.getParentFile(), "x.mp4").exists());
        bridge.deleteMyFile("aya");
        assertEquals(0, folder.list().length);
    }

    @Test
    public void linksLeaveTheAppAndBackGoesToThePage() {
        AllPages page = open("Pt");
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("Android");
        bridge.donations_and(".example.org/donate");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.example.org/donate"), intent.getData());
        // Asset pages load in place (false); any other scheme, such as tel:, is handed to another
        // app (true).
        assertFalse(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, PAGES + "Qh.html"));
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:123"));
        assertEquals(Uri.parse("tel:123"), shadowOf(page).getNextStartedActivity().getData());

        page.onBackPressed();
        // Back runs script that calls the page's backMinePag when it is defined and
        // Android.MainPag otherwise; MainPag finishes the screen.
        assertTrue(url(page).contains("if (typeof backMinePag === 'function') {    backMinePag(); } else {     Android.MainPag(); }"));
        bridge.MainPag();
        assertTrue(page.isFinishing());
    }
}
