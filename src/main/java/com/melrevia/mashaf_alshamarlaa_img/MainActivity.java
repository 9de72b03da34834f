/*
 * Hosts the app's main page in a WebView with a MainActivityBridge named "Android", keeps the
 * window in immersive full screen, and starts AppLovin and two MainActivityTask runnables. It also
 * saves screenshots and records microphone audio as AAC, then sends recordings to the page as
 * base64. Permission results are routed by request code: 101 leads to requestAudioPermission, 11
 * to startAudioRecording and 112 to saveScreenshot. A recording goes either to a file path
 * (audioPath, with savedToExternal "true") or to a MediaStore row (audioUri, with savedToExternal
 * "false"). sendAudioBase64 reads the path, sendAudioFromUri reads a given URI, and both post a
 * MicAudioTask with mode 0 or 1.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import permissions.PermissionCompat;

import app.bridge.EmptySdkInitListener;
import app.bridge.MainActivityBridge;
import app.bridge.MainActivityTask;
import app.bridge.MicAudioTask;
import app.bridge.PageChromeClient;
import app.bridge.StartRecordTask;
import app.bridge.UiVisibilityListener;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import f.h_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;

public class MainActivity extends h_2 {
    public final String appTitle = "مصحف الشمرلي الطبعة المصرية";
    /**
     * whitePageView shows the bundled whitePag.html next to the main webView.
     */
    public WebView webView, whitePageView, spareWebViewOne, spareWebViewTwo, spareWebViewThree;
    /**
     * Assigned in onCreate and reused by onWindowFocusChanged, which would fail if focus arrived
     * before it was set.
     */
    public View decorView;
    /**
     * Replaced on every startAudioRecording call, and released and set to null when preparing or
     * starting fails.
     */
    public MediaRecorder mediaRecorder;
    /**
     * audioPath is set only by the file-path branch of startAudioRecording. savedToExternal is
     * "true" for that branch and "false" for the MediaStore branch.
     */
    public String audioPath, savedToExternal;
    /**
     * Set only by the MediaStore branch of startAudioRecording; it is null when the insert failed.
     */
    public Uri audioUri;
    public final String backNavigationEnabled = "true";
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // تحميل صفحة واجهة المستخدم
        setContentView(R.layout.activity_main);

        // تهيئة الصفحة البيضاء
        whitePageView = findViewById(R.id.white_page_view);
        // Loaded before the main WebView is configured; this view gets none of the settings below.
        whitePageView.loadUrl("file:///android_asset/www/whitePag.html");

        // تهيئة WebView
        webView = findViewById(R.id.my_web_view);

        // دعم كائن نافذة JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // دعم تخزين DOM والسماح بالوصول إلى الملفات من روابط file://
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // السماح بتشغيل المحتوى الوسائط من دون تفاعل من المستخدم
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // دعم جسر API
        webView.addJavascriptInterface(new MainActivityBridge(this), "Android");
        // إضافة دعم الزوم
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        // دعم مقياس الطباعة للواجهة
        webView.getSettings().setTextZoom(100);
        // تحميل الصفحة
        webView.setWebViewClient(new WebViewClient());
        // The bridge, the settings and the chrome client are all in place before this load, so the
        // page sees "Android" from its first script.
        webView.loadUrl("file:///android_asset/www/index.html");
        Toast.makeText(this, "لحفظ الصورة اضغط على الشاشة", Toast.LENGTH_LONG).show();

        // مراقبة تغير ظهور واجهة النظام
        decorView = getWindow().getDecorView();
        // Receives system UI visibility changes; onWindowFocusChanged reapplies the immersive
        // flags.
        decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));

        // Task 0 runs on a new background thread, off the main thread.
        new Thread(new MainActivityTask(this, 0)).start();
        // تهيئة AppLovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The mediation provider is set before initializeSdk. The delayed Handler below is built
        // on the main thread, so task 1 runs there about 5000 ms later.
        AppLovinSdk.initializeSdk(this, new EmptySdkInitListener());

        // تنفيذ مهمة مؤجلة بعد 5 ثوانٍ
        new Handler().postDelayed(new MainActivityTask(this, 1), 5000);
    }

    // تهيئة WebView مخفي لصفحة من مجلد الحفظ
    public static void setupWebView(WebView webView, String language) {
        // Configures a hidden WebView for a page in the language/pl folder. The language string is
        // appended as given, with no extension added and no folder check, so "Da.html" loads
        // ".../pl/Da.html".
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.1 Safari/537.36"
        );
        webView.setWebChromeClient(new PageChromeClient(1));
        webView.setWebViewClient(new WebViewClient());
        // An alpha of 0 only hides the view; it is still laid out and keeps loading.
        webView.setAlpha(0f);
        webView.loadUrl("file:///android_asset/www/save/language/pl/".concat(language));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every focus gain because other windows or dialogs can bring the bars
            // back. With IMMERSIVE_STICKY, a swipe shows the bars only briefly.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // إخفاء شريط التنقل
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // إخفاء شريط الحالة
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // إظهار الشريط عند التفاعل ومن ثم إخفاؤه
            );
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // يشيك اذن تسجيل الصوتي
        if (requestCode == 101) {
            // A grant for 101 calls requestAudioPermission, which may ask again with code 11; the
            // chain then ends in startAudioRecording. Denials do nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();
            }
        }
        // يشيك اذن التقاط الشاشة
        if (requestCode == 112) {
            // Code 112 retries saveScreenshot once it is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                saveScreenshot();
        }
        // يشيك اذن حفظ الصوتي
        if (requestCode == 11) {
            // Code 11 comes from requestAudioPermission; a grant starts the recording.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startAudioRecording();
        }
    }

    /**
     * Tries three places in turn: appTitle/jpg under the external storage root, then appTitle/jpg
     * under Downloads, then a MediaStore image row. The first two write the content-view
     * screenshot taken here. The MediaStore path captures the whole root view instead.
     */
    public final void saveScreenshot() {
        // استخدام ContentResolver لحفظ الصورة في الصور (Pictures) على هاتفك
        ContentResolver contentResolver = getContentResolver();

        // التقاط لقطة شاشة لمحتوى النافذة
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // The drawing cache is switched on only long enough to copy it into a bitmap.
        view.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        // حفظ الصورة في التخزين الداخلي
        String folderPath = this.appTitle;
        File external = new File(Environment.getExternalStorageDirectory(), this.appTitle + "/jpg");
        // Continues with this folder if it already exists or mkdirs succeeds; otherwise it falls
        // through to the next place.
        if (!external.exists() && !external.mkdirs()) {
            external = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.appTitle + "/jpg");
            folderPath = "Download / " + this.appTitle;
            if (!external.exists() && !external.mkdirs()) {
                // تجهيز معلومات الصورة
                Uri collection;
                // On API 29 and above the primary external volume is named explicitly; older
                // devices use the legacy external content URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                } else {
                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                ContentValues contentValues = new ContentValues();
                // The file name is the current time in milliseconds, so two saves within the same
                // millisecond would get the same name.
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH exists only from API 29; older devices place the file through the
                // DATA path set further on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures" + File.separator + appTitle);

                // حفظ الرابط في المتغير URI
                // Below Android 10 the row is inserted only once the file is written, further on.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? contentResolver.insert(collection, contentValues) : null;

                View rootView = getWindow().getDecorView().getRootView();
                rootView.setDrawingCacheEnabled(true);
                Bitmap image = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // requireNonNull turns a null URI or stream into a NullPointerException,
                        // which the catch below reports as "Image not saved".
                        OutputStream outputStream = contentResolver.openOutputStream(Objects.requireNonNull(uri));
                        image.compress(Bitmap.CompressFormat.JPEG, 100, Objects.requireNonNull(outputStream));
                        Objects.requireNonNull(outputStream).close();
                    } else {
                        File picturesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appTitle);
                        // If the Pictures subfolder can't be made, the method returns after the
                        // toast, with no file and no MediaStore row.
                        if (!picturesFolder.exists() && !picturesFolder.mkdirs()) {
                            Toast.makeText(MainActivity.this, "Failed to create directory", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        File imagePath = new File(picturesFolder, System.currentTimeMillis() + ".jpg");
                        OutputStream outputStream = new FileOutputStream(imagePath);
                        image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        // Below API 29 the row points at the file already written, by its absolute
                        // path.
                        contentValues.put(MediaStore.MediaColumns.DATA, imagePath.getAbsolutePath());
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    }

                    Toast.makeText(MainActivity.this, "Image Saved Successfully in Pictures /" + appTitle, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                // إنهاء الدالة بعد حفظ الصورة بالتخزين العام
                return;
            }
        }

        // حفظ الصورة في المجلد المتاح
        File imagePath = new File(external, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream. An IOException is logged and told to the user.
        try (FileOutputStream outputStream = new FileOutputStream(imagePath)) {
            // Quality 100 is the highest JPEG setting; the bitmap is the content-view capture from
            // the start of the method.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The toast shows folderPath, so the text tells which of the first two places was
            // used.
            Toast.makeText(MainActivity.this, "file Manager / " + folderPath + " / jpg", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.d("MainActivity", "Something went wrong.");
            Toast.makeText(MainActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    // دالة لإطلاب الاذن
    public final void requestAudioPermission() {
        // API 33 and above checks READ_MEDIA_AUDIO; older versions check WRITE_EXTERNAL_STORAGE.
        // Either request uses code 11, so a grant routes to startAudioRecording, and an existing
        // grant starts recording at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 11);
            } else startAudioRecording();
        } else {
            if (PermissionCompat.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            } else startAudioRecording();
        }
    }

    /**
     * Uses the same folder order as saveScreenshot: the external root, then Downloads, then a
     * MediaStore audio row under Music. The branch taken sets savedToExternal and either audioPath
     * or audioUri.
     */
    public final void startAudioRecording() {
        // مسار حفظ الملف الصوتي
        String folderPath = this.appTitle;
        File external = new File(Environment.getExternalStorageDirectory(), this.appTitle + "/audio_recording");
        // Set to "true" first and changed to "false" only when both folders fail.
        this.savedToExternal = "true";
        if (!external.exists() && !external.mkdirs()) {
            external = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.appTitle + "/audio_recording");
            folderPath = "Download / " + this.appTitle;
            if (!external.exists() && !external.mkdirs()) {
                this.savedToExternal = "false";

                // Content Resolver لحفظ التسجيل الصوتي في مجلد Music
                ContentResolver contentResolver = getContentResolver();

                ContentValues audioDetails = new ContentValues();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    audioDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music" + File.separator + appTitle);
                }

                // TITLE and DISPLAY_NAME each read the clock separately, so they may differ by a
                // millisecond.
                audioDetails.put(MediaStore.MediaColumns.TITLE, System.currentTimeMillis());
                audioDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".aac");
                audioDetails.put(MediaStore.MediaColumns.MIME_TYPE, "audio/aac");

                try {
                    // إنشاء رابط URI لكتابة الصوت فيه
                    audioUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioDetails);

                    // A failed insert leaves audioUri null and returns silently, with no recorder
                    // and no toast.
                    if (audioUri != null) {
                        mediaRecorder = new MediaRecorder();
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        // 128 * 1024 = 131072 bits per second, at 44100 Hz. MediaRecorder needs
                        // this order: source, then format, then encoder, then output, then prepare
                        // and start.
                        mediaRecorder.setAudioEncodingBitRate(128 * 1024);
                        mediaRecorder.setAudioSamplingRate(44100);
                        // prepare hands the recorder its own copy of the descriptor, so it is
                        // closed right after.
                        try (ParcelFileDescriptor audioFile = contentResolver.openFileDescriptor(audioUri, "w")) {
                            mediaRecorder.setOutputFile(audioFile.getFileDescriptor());
                            mediaRecorder.prepare();
                        }
                        mediaRecorder.start();
                        // Mode 0 marks a MediaStore recording, and mode 1 below marks a file-path
                        // recording.
                        new Handler(Looper.getMainLooper()).post(new StartRecordTask(this, 0));
                        Toast.makeText(MainActivity.this, "Recording file Music / " + appTitle, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.d("MainActivity", "Something went wrong.");
                    Toast.makeText(MainActivity.this, "Recording failed", Toast.LENGTH_SHORT).show();
                    // The recorder may still be null if the failure came before it was created.
                    if (mediaRecorder != null) {
                        mediaRecorder.release();
                        mediaRecorder = null;
                    }
                }

                return;
            }
        }

        // حفظ التسجيل الصوتي في المجلد المتاح بامتداد aac
        audioPath = external.getAbsolutePath() + "/" + System.currentTimeMillis() + ".aac";
        // audioPath is assigned before prepare, so it keeps the new "<folder>/<millis>.aac" path
        // even if recording fails below.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioEncodingBitRate(128 * 1024);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setOutputFile(audioPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Posted only once recording has started; it runs later on the main thread.
            new Handler(Looper.getMainLooper()).post(new StartRecordTask(this, 1));
            Toast.makeText(MainActivity.this, "file Manager / " + folderPath + " / audio_recording", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.d("MainActivity", "Something went wrong.");
            Toast.makeText(MainActivity.this, "Recording failed", Toast.LENGTH_SHORT).show();
            // A failed recorder is released so the microphone and native resources are not held.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    // دالة لإرسال التسجيل الصوتي المسجل
    public final void sendAudioBase64() {
        // Works only after a file-path recording has set audioPath. Below API 26 the Files API is
        // not available, so the empty array is encoded and posted.
        if (audioPath != null) {
            try {
                byte[] audioBytes = new byte[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioBytes = Files.readAllBytes(Paths.get(audioPath));
                }
                // Base64.DEFAULT wraps the output: every 57 input bytes become a 76-character line
                // ending in a newline.
                String base64Audio = Base64.encodeToString(audioBytes, Base64.DEFAULT);
                // تنفيذ المهام عبر الرئيسي
                new Handler(Looper.getMainLooper()).post(new MicAudioTask(this, base64Audio, 0));
            } catch (IOException e) {
                // Only IOException is caught; the MicAudioTask is not posted when reading fails.
                Log.d("MainActivity", "Something went wrong.");
            }
        }
    }

    // قراءة الصوت من رابط URI وإرساله بصيغة Base64
    public final void sendAudioFromUri(Uri uri) {
        // Loads the whole recording into memory before encoding. Only IOException is caught.
        // فتح التسجيل الصوتي من الرابط URI
        try (InputStream inputStream = this.getContentResolver().openInputStream(uri)) {

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;

            // The stream is read in 1024-byte chunks; a 2500-byte file gives reads of 1024, 1024
            // and 452, then -1.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // تحويل الصوتي إلى Base64String
            byte[] audioBytes = byteArrayOutputStream.toByteArray();
            // The same wrapped encoding as sendAudioBase64.
            String base64Audio = Base64.encodeToString(audioBytes, Base64.DEFAULT);
            // تنفيذ المهام عبر الرئيسي
            new Handler(Looper.getMainLooper()).post(new MicAudioTask(this, base64Audio, 1));
        } catch (IOException e) {
            Log.d("MainActivity", "Something went wrong.");
        }
    }

    @Override
    public final void onBackPressed() {
        // إذا كانت الخاصية ممكنة، استخدام JavaScript للعودة
        if (this.backNavigationEnabled.equals("true")) {
            // Calls backMinePag with no fallback. Because backNavigationEnabled is final and holds
            // "true", super.onBackPressed is not reached from here.
            webView.loadUrl("javascript:backMinePag()");
        }
        // إذا كانت الخاصية معطلة، استخدام onBackPressed التقليدي
        else super.onBackPressed();
    }
}
