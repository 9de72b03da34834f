/*
 * Drives the picture-saving screen through the JavaScript bridge it registers as "Android" on its
 * WebView. Each test opens the screen with a verse and hands it a small PNG as a base64 data URL.
 * The tests then check that the picture shows, and that it is saved as a JPEG, or as a PDF
 * wrapping that JPEG, under the app's folder in external storage. They also check that it is
 * shared as a content URI and that the verse is shared as text.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import app.bridge.SaveImageBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {
    private static final String VERSE = "الْحَمْدُ لِلَّهِ";
    private final Application app = RuntimeEnvironment.getApplication();
    private saveImage screen;
    private SaveImageBridge bridge;
    private String dataUrl;

    @Before
    public void openWithAPicture() {
        // The save tests read files back from external storage, which is marked mounted before the
        // screen is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen = Robolectric.buildActivity(saveImage.class, new Intent(app, saveImage.class).putExtra("BsaSa", VERSE))
                .setup().get();
        bridge = (SaveImageBridge) shadowOf(screen.webView).getJavascriptInterface("Android");
        // A 6 by 4 bitmap of one colour; the width 6 is what later assertions use to know this
        // picture reached the ImageView.
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF1B5E20);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, as a data URL needs.
        this.dataUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        bridge.setBase64String(this.dataUrl);
    }

    @Test
    public void pictureFromTheBridgeThreadReachesTheView() throws Exception {
        // Clearing the view first means the width check below can pass only if this call's picture
        // arrives.
        screen.imageView.setImageDrawable(null);
        Throwable[] thrown = new Throwable[1];
        // WebView calls JavaScript interfaces off the main thread, so the call is made from a
        // worker thread too. Any throwable is kept in the array because a failure on that thread
        // would not fail the test by itself.
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.setBase64String(dataUrl);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        assertNull(thrown[0]);
        // Runs what the bridge posted to the main looper; until then the view still has no
        // drawable.
        ShadowLooper.idleMainLooper();
        assertEquals(6, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals("The image is being processed", ShadowToast.getTextOfLatestToast());
    }

    private byte[] saved(String type) throws Exception {
        // Files land in external storage under appTitle and then the type folder. Exactly one file
        // is expected, so each test must save exactly once.
        File[] files = new File(Environment.getExternalStorageDirectory(), screen.appTitle + "/" + type).listFiles();
        assertEquals(1, files.length);
        assertEquals("file Manager / " + screen.appTitle + " / " + type, ShadowToast.getTextOfLatestToast());
        return Files.readAllBytes(files[0].toPath());
    }

    @Test
    public void showsTheVerseAndTakesThePicture() {
        // The verse reaches the page as the URL fragment, percent-encoded by Uri.encode.
        assertEquals("file:///android_asset/www/saveImage.html#" + Uri.encode(VERSE),
                shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals(6, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void savesJpegOnceTheAskedPermissionIsGranted() throws Exception {
        bridge.saveMyImage();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; the JPEG is read back only after this result is
        // delivered.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        byte[] jpeg = saved("jpg");
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the PNG was re-encoded as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void savesPdfHoldingTheJpeg() throws Exception {
        // The permission is granted up front, so saveMyPDF is expected to write the file with no
        // permission request answered in between.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        bridge.saveMyPDF();
        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets and the xref
        // offsets can be checked with startsWith.
        String pdf = new String(saved("pdf"), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("/Filter /DCTDecode"));
        assertTrue(pdf.contains("stream\n\u00FF\u00D8"));
        // The +1 skips the newline, so xref is the offset of the word "xref" itself, which
        // startxref must give. For example, if "\nxref\n" begins at 900, startxref must read 901.
        int xref = pdf.lastIndexOf("\nxref\n") + 1;
        assertTrue(pdf.endsWith("startxref\n" + xref + "\n%%EOF\n"));
        // Each offset in the table points at its object.
        String[] rows = pdf.substring(xref).split("\n");
        // rows[0] is "xref", rows[1] the subsection header and rows[2] object 0's entry. Object i
        // is therefore on rows[2 + i], whose first 10 characters are its byte offset; objects 1 to
        // 5 are checked.
        for (int i = 1; i <= 5; i++) {
            int offset = Integer.parseInt(rows[2 + i].substring(0, 10));
            assertTrue(pdf.startsWith(i + " 0 obj", offset));
        }
    }

    @Test
    public void sharesThePictureAsContentAndTheText() throws Exception {
        bridge.MyImgSharer();
        // The started activity is a chooser whose EXTRA_INTENT holds the actual share intent.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // The first four bytes are the PNG signature, so the shared file is a PNG, not the
            // JPEG the save tests produce.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()});
        }
        bridge.shereAyaFonts(VERSE);
        share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(VERSE, share.getStringExtra(Intent.EXTRA_TEXT));
        // MainPag leaves the screen by finishing the activity.
        bridge.MainPag();
        assertTrue(screen.isFinishing());
    }
}
