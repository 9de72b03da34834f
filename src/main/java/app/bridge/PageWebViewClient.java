package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrevia.mashaf_alshamarlaa_img.AllPages;

/**
 * Pages from the app's assets load in place; any other link (http(s), tel:, mailto:, market:)
 * goes to another app, as JsBridge.donations_and does.
 */
public final class PageWebViewClient extends WebViewClient {
    public final AllPages page;
    public final int kind;

    public PageWebViewClient(AllPages page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme())) return false;
        try {
            page.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
