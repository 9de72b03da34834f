/*
 * Shows one bundled HTML page, picked by the "openPag" intent extra, in a WebView that exposes a
 * JsBridge as "Android". The page name becomes a file under the language/pl asset folder, and it
 * is loaded only if isInsideFolder confirms the resolved path stays inside that folder. Depending
 * on the page, onCreate then asks for media or storage access (request code 123) or location
 * access (request code 1). onRequestPermissionsResult answers each code: a toast for 123, and for
 * 1 either a posted ActionRunnable or a toast and a plain back press. Back presses go to the
 * page's script rather than closing the activity.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import permissions.PermissionCompat;

import app.bridge.ActionRunnable;
import app.bridge.JsBridge;
import app.bridge.PageChromeClient;
import app.bridge.PageWebViewClient;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import f.h_2;

import java.io.File;
import java.io.IOException;

public class AllPages extends h_2 {

    // خاصية اسم البرنامج
    public final String appTitle = "مصحف الشمرلي الطبعة المصرية";
    public WebView webView;
    /**
     * Page name without folder or extension, such as "Da"; it picks both the file to load and
     * which permission to ask for.
     */
    public String openPage;
    // خاصية الرجوع لجافا سكريبت
    public final String jsBackEnabled = "true";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // تحميل صفحة واجهة المستخدم
        setContentView(R.layout.all_pages);
        // The extra must be present: a null value would be used as the text "null" in the URL
        // below and then throw at the equals checks.
        openPage = getIntent().getStringExtra("openPag");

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
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        // دعم مقياس الطباعة للواجهة
        webView.getSettings().setTextZoom(100);
        // تحميل الصفحة
        String pagesBase = "file:///android_asset/www/save/language/pl/";
        String pageUrl = pagesBase + openPage + ".html";
        // When the check fails, nothing is loaded and the WebView stays blank, but the clients and
        // permission requests below still run.
        if (isInsideFolder(pagesBase, pageUrl)) webView.loadUrl(pageUrl);
        webView.setWebChromeClient(new PageChromeClient(0));
        webView.setWebViewClient(new PageWebViewClient(this, 0));

        // "Da" needs media or storage access, with READ_MEDIA_VIDEO on API 33 and above and
        // WRITE_EXTERNAL_STORAGE below; both requests use code 123.
        if (openPage.equals("Da")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionCompat.checkPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 123);
                }
            } else {
                if (PermissionCompat.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                }
            }
        } else if (openPage.equals("Qh") || openPage.equals("Pt")) {
            // Asks only when neither location level is granted, so a coarse-only grant is enough
            // to skip the request.
            if (PermissionCompat.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    PermissionCompat.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, 1);
            }
        }
    }

    /**
     * Returns true only for a file: URL whose canonical path lies strictly below the base folder.
     * Example: base path ".../language/pl" and URL ".../pl/../x.html" resolve to
     * ".../language/x.html", which lacks the ".../pl/" prefix, so the result is false.
     */
    private static boolean isInsideFolder(String baseUrl, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String basePath = Uri.parse(baseUrl).getPath();
        // Any backslash, whether in the raw URL or in the decoded path, is rejected outright, as
        // is any scheme other than file.
        if (!"file".equals(uri.getScheme()) || path == null || basePath == null
                || url.indexOf('\\') >= 0 || path.indexOf('\\') >= 0) return false;
        try {
            String canonical = new File(path).getCanonicalPath();
            // The trailing separator keeps a sibling such as ".../pl2/a.html" from matching the
            // prefix ".../pl". It also means the base folder itself never counts as inside.
            return canonical.startsWith(new File(basePath).getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes folderPath/fileName if it exists and only prints the outcome; the caller gets no
     * result.
     */
    public static void deleteFile(String folderPath, String fileName) {
        File file = new File(folderPath, fileName);

        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) System.out.println("File deleted: " + file.getAbsolutePath());
            else System.out.println("Failed to delete file: " + file.getAbsolutePath());
        } else System.out.println("File does not exist: " + file.getAbsolutePath());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            // Only the first result is read, which is the single permission requested with code
            // 123.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "يمكنك الآن حفظ الآيات على جهازك", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Please provide required permission", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 1) {
            // grantResults[0] is the fine-location answer, since that permission is listed first
            // in the request. The posted ActionRunnable runs afterwards on the main thread.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 0));
            } else {
                Toast.makeText(this, "من فضلك اقبل الاذن", Toast.LENGTH_SHORT).show();
                // Calls the superclass method directly, so the script-driven back handling in this
                // class's override is skipped and the default back action runs.
                super.onBackPressed();
            }
        }
    }

    /**
     * jsBackEnabled is final and holds "true", so the script is loaded. It calls the page's
     * backMinePag when the page defines one, and otherwise calls MainPag on the "Android" bridge.
     */
    @Override
    public final void onBackPressed() {
        // إذا كانت الخاصية ممكنة، استخدام JavaScript للعودة
        if (jsBackEnabled.equals("true")) webView.loadUrl(
                "javascript:(function() { " +
                        "if (typeof backMinePag === 'function') {    " +
                        "backMinePag(); " +
                        "} else { " +
                        "    Android.MainPag(); " +
                        "} " +
                        "})()"
        );

            // إذا كانت الخاصية معطلة، استخدام onBackPressed التقليدي
        else super.onBackPressed();
    }
}
