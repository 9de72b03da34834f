package app.bridge;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the app's pages. kind is 0 for AllPages and 1 for MainActivity's hidden pages.
 * The pages that read the location (Qh, Pt) get it once the app holds the platform permission,
 * which AllPages asks for, so the page's own prompt is granted.
 */
public final class PageChromeClient extends WebChromeClient {
    public final int kind;

    public PageChromeClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
