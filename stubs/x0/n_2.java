// Stand-in for the shrunk AndroidX WebKit provider factory.
package x0;

import android.webkit.WebView;

public final class n_2 {
    public static final n_2 a = new n_2();

    public n_2 createWebView(WebView webView) {
        return this;
    }

    public void removeWebMessageListener(String name) {
    }
}
