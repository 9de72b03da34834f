/*
 * Robolectric checks of MainActivity and its JavaScript bridge. They cover the pages and toast at
 * start, the timed steps that place the ads and load and later tear down the hidden pages, and the
 * notification permission with its foreground service. They also cover every bridge call the tests
 * make: opening screens, saving screenshots, recording from the microphone (including a busy and a
 * failing recorder), links, sharing and leaving. start fixes the held permissions before the
 * activity is built.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.bridge.MainActivityBridge;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String TITLE = "مصحف الشمرلي الطبعة المصرية";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MainActivityBridge bridge;

    private void start(String... held) {
        shadowOf(app).grantPermissions(held);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = (MainActivityBridge) shadowOf(activity.webView).getJavascriptInterface("Android");
    }

    private String url(int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /**
     * Also grants at the app level, because later permission checks read the app's grants and not
     * the reply.
     */
    private void answer(int code, boolean granted) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        if (granted) shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(code, asked.requestedPermissions, new int[]{granted ? 0 : -1});
    }

    @Test
    public void startShowsPagesThenAdsHiddenPagesAndAsksForNotifications() {
        start();
        assertEquals("file:///android_asset/www/index.html", url(R.id.my_web_view));
        assertEquals("file:///android_asset/www/whitePag.html", url(R.id.white_page_view));
        assertEquals("لحفظ الصورة اضغط على الشاشة", ShadowToast.getTextOfLatestToast());
        activity.onWindowFocusChanged(true);
        // 5894 is the expected set of decor flags; when the system clears them (0 dispatched), the
        // activity puts the same value back.
        assertEquals(5894, activity.decorView.getSystemUiVisibility());
        activity.decorView.setSystemUiVisibility(0);
        activity.decorView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, activity.decorView.getSystemUiVisibility());

        // Times add up from start. At 5 s the banner and MREC are placed, Se loads into the second
        // hidden view, and POST_NOTIFICATIONS is asked under 1001; the service does not start.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) activity.findViewById(R.id.mrec_container)).getChildAt(0) instanceof MaxAdView);
        String pages = "file:///android_asset/www/save/language/pl/";
        assertEquals(pages + "Se.html", url(R.id.spare_web_view_two));
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(app).getNextStartedService());
        // At 10 s De loads into the third hidden view and at 16 s Ye into the first. At 30 s the
        // third is GONE (8) and detached while the first stays VISIBLE (0). At 74 s the first is
        // GONE and detached too.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals(pages + "De.html", url(R.id.spare_web_view_three));
        ShadowLooper.idleMainLooper(6, SECONDS);
        assertEquals(pages + "Ye.html", url(R.id.spare_web_view_one));
        ShadowLooper.idleMainLooper(14, SECONDS);
        assertEquals(8, activity.spareWebViewThree.getVisibility());
        assertNull(activity.spareWebViewThree.getParent());
        assertEquals(0, activity.findViewById(R.id.spare_web_view_one).getVisibility());
        ShadowLooper.idleMainLooper(44, SECONDS);
        assertEquals(8, activity.spareWebViewOne.getVisibility());
        assertNull(activity.spareWebViewOne.getParent());
    }

    @Test
    public void startWithNotificationsHeldStartsTheService() {
        // With the permission already held, the 5 s step starts MyForegroundService without
        // asking.
        start("android.permission.POST_NOTIFICATIONS");
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals(MyForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backHandsBackMinePagToThePage() {
        start();
        activity.onBackPressed();
        // Back hands control to the page's backMinePag instead of closing the screen.
        assertEquals("javascript:backMinePag()", url(R.id.my_web_view));
    }

    @Test
    public void goToPagOpensAllPages() {
        start();
        bridge.go_To_pag("Da");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllPages.class.getName(), intent.getComponent().getClassName());
        assertEquals("Da", intent.getStringExtra("openPag"));
    }

    @Test
    public void screenshotIsAskedForAndSavedAsJpegOnceGranted() throws Exception {
        start();
        bridge.screenshot();
        // At the test's API level the image media permission is asked, not WRITE_EXTERNAL_STORAGE.
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        File folder = new File(Environment.getExternalStorageDirectory(), TITLE + "/jpg");
        // A denial saves nothing, so the jpg folder is never created.
        answer(112, false);
        assertFalse(folder.exists());
        answer(112, true);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, which shows the screenshot was saved as
        // JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals("file Manager / " + TITLE + " / jpg", ShadowToast.getTextOfLatestToast());
        // With the permission now held, a second screenshot saves at once into a second file.
        bridge.screenshot();
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void microphoneRecordsThenHandsTheRecordingToThePage() throws Exception {
        start();
        bridge.Start_Microphone();
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Recording needs two grants in turn, RECORD_AUDIO under 101 and then READ_MEDIA_AUDIO
        // under 11; it then records to appTitle/audio_recording/<name>.aac.
        answer(101, true);
        assertEquals("android.permission.READ_MEDIA_AUDIO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answer(11, true);
        File recording = new File(activity.audioPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), TITLE + "/audio_recording"), recording.getParentFile());
        assertTrue(activity.audioPath.endsWith(".aac"));
        // The page's start_Record call is posted, so the looper must run before it shows as the
        // last URL.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:start_Record()", url(R.id.my_web_view));

        byte[] sound = {1, 2, 3, 4, 5};
        // Known bytes make the result predictable: {1,2,3,4,5} encodes as AQIDBAU= plus the
        // newline that Base64.DEFAULT adds.
        Files.write(recording.toPath(), sound);
        bridge.Stop_Microphone();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:processMicrophoneAudio('" + Base64.encodeToString(sound, Base64.DEFAULT) + "')",
                url(R.id.my_web_view));
        // After a stop the recorder field is cleared.
        assertNull(activity.mediaRecorder);
    }

    /** The host's microphone, busy: start fails. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        /**
         * Keeps the shadow whose start threw, so the test can check afterward that it was
         * released.
         */
        static ShadowMediaRecorder last;

        @Implementation
        protected void start() {
            last = this;
            throw new IllegalStateException("start failed");
        }
    }

    /** The host's recorder failing to stop, as right after a start. */
    @Implements(MediaRecorder.class)
    public static class FailingStop extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            throw new IllegalStateException("stop failed");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void busyMicrophoneFailsTheRecordingAndReleasesTheRecorder() {
        start("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        bridge.Start_Microphone();
        ShadowLooper.idleMainLooper();
        // A failed start shows a toast, never calls start_Record (the URL stays index.html),
        // releases the recorder and clears the field.
        assertEquals("Recording failed", ShadowToast.getTextOfLatestToast());
        assertEquals("file:///android_asset/www/index.html", url(R.id.my_web_view));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, BusyMicrophone.last.getState());
        assertNull(activity.mediaRecorder);
    }

    @Test
    @Config(shadows = FailingStop.class)
    public void recorderThatFailsToStopIsReleased() {
        start("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        bridge.Start_Microphone();
        // Taken before Stop_Microphone because that call clears the field.
        ShadowMediaRecorder recorder = Shadow.extract(activity.mediaRecorder);
        bridge.Stop_Microphone();
        // Even when stop throws, the recorder is released and the field is cleared.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertNull(activity.mediaRecorder);
    }

    @Test
    public void microphoneDeniedAsksNothingMore() {
        start();
        bridge.Start_Microphone();
        answer(101, false);
        // After a denial the last request is still code 101, so READ_MEDIA_AUDIO is never asked.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.mediaRecorder);
    }

    @Test
    public void goToSaveImageOpensItWithTheText() {
        start();
        // The text travels as the BsaSa extra that saveImage puts into its page's fragment.
        bridge.goToSaveImage("آية");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(saveImage.class.getName(), intent.getComponent().getClassName());
        assertEquals("آية", intent.getStringExtra("BsaSa"));
    }

    @Test
    public void goToSubscriptionsOpensIt() {
        start();
        bridge.goToSubscriptions();
        assertEquals(Subscriptions.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksShareAndLeaving() {
        start();
        bridge.Radio_page();
        // Each link starts a view intent; shareThisApp wraps a send intent in a chooser whose text
        // holds the app's store id.
        assertEquals(Uri.parse("https://stations.example/?m=0"), shadowOf(activity).getNextStartedActivity().getData());
        bridge.goToChatbot();
        assertEquals("www.youtube.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        bridge.shareThisApp();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
        bridge.closeApp();
        // closeApp moves the task to the back instead of finishing the activity.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // With activity checks on, starting an intent that no activity resolves throws, so
        // launch__Market falls back to its toast.
        shadowOf(app).checkActivities(true);
        bridge.launch__Market();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
