// Stand-in for the shrunk AndroidX WebKit WebViewCompat: the platform WebView has no web message
// listeners, so adding one does nothing.
package w0;

import android.webkit.WebView;

import java.util.Set;

public final class e_2 {
    public static final int a = 0;

    public static void a(WebView webView, String jsObjectName, Set<String> allowedOriginRules, d listener) {
    }
}
