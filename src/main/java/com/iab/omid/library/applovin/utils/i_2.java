/*
 * Adds or removes a named web message listener on a WebView. Removing first checks m_2.c.b() and
 * throws UnsupportedOperationException when it returns false. Adding passes all four arguments
 * straight to e_2.a.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import w0.d;
import w0.e_2;
import x0.m_2;
import x0.n_2;

public class i_2   {
    public void a(WebView webView, String name) {
        int status = e_2.a;
        if (!m_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        } else {
            // Reached only when the feature check passed; the listener is removed by the same
            // jsObjectName it was added under.
            n_2.a.createWebView(webView).removeWebMessageListener(name);
        }
    }

    public void a(WebView webView, String jsObjectName, Set<String> allowedOriginRules, d listener) {
        e_2.a(webView, jsObjectName, allowedOriginRules, listener);
    }
}
