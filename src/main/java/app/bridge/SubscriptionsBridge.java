/*
 * Lets page script pick a subscription by index and close the Subscriptions screen.
 */
package app.bridge;

import com.melrevia.mashaf_alshamarlaa_img.Subscriptions;

public final class SubscriptionsBridge {
    public final Subscriptions activity;

    public SubscriptionsBridge(Subscriptions activity) {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void getProductIds(int buttonId) {
        // Set before the click because SubscriptionClickListener reads counter to choose the
        // SkuDetails. callOnClick runs the handler right away on this bridge thread.
        activity.counter = buttonId;
        activity.subscribeButton.callOnClick();
    }
    @android.webkit.JavascriptInterface
    public void MainPag(){
        activity.runOnUiThread(new ActionRunnable(this, 2));

    }
}
