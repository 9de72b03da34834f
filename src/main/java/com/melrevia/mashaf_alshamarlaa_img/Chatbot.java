/*
 * Opens a remote chat page in a WebView with a desktop user agent, zoom gestures and file access.
 * File uploads rely on FileChooserClient, and the callback held in filePathCallback is answered in
 * onActivityResult. That method turns the activity result for request code 1 into an array of URIs
 * and hands it to the page.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import app.bridge.FileChooserClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import f.h_2;

public class Chatbot extends h_2 {

    public WebView webView;
    /**
     * Read and then cleared in onActivityResult; it holds the pending upload answer for the page.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // تحميل صفحة واجهة المستخدم
        setContentView(R.layout.chat_bot);

        webView = findViewById(R.id.my_web_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A desktop Chrome user agent, so the site serves its desktop layout to this WebView.
        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.1 Safari/537.36"
        );
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setTextZoom(100);

        // إضافة دعم رفع الملفات
        webView.setWebChromeClient(new FileChooserClient(this));
        // ضبط عميل WebView
        webView.setWebViewClient(new WebViewClient());

        // تحميل الموقع الجاهز
        webView.loadUrl("https://chatbot.example/");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with a callback still pending is handled; any other result is
        // ignored here.
        if (requestCode == 1 && filePathCallback != null) {
            // تحليل النتيجة وإرجاع الملف(ات) المختارة
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            // Cleared so that a later result with code 1 does not call the same callback a second
            // time.
            filePathCallback = null;
        }
    }
}
