package com.melrevia.mashaf_alshamarlaa_img;

import app.bridge.SubscriptionsBridge;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.SetupCallback;

import f.h_2;

import owner.ActivityOwner;

import query.SkuQueryCallback;

import java.util.Arrays;

/**
 * Subscriptions screen: its page picks a product with Android.getProductIds(i), which presses
 * subscribeButton; once the billing client has answered the product query, the button launches
 * the billing flow for product counter.
 */
public class Subscriptions extends h_2 {
    // The app's subscription products, in the order of the page's buttons.
    public static final String[] productIds = {"monthly_subscription", "yearly_subscription"};
    public WebView webView;
    /** The product the page picked last. */
    public int counter;
    public Button subscribeButton;
    public BillingConnection billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscriptions);
        subscribeButton = findViewById(R.id.subscribeButton);

        webView = findViewById(R.id.my_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.addJavascriptInterface(new SubscriptionsBridge(this), "Android");
        webView.getSettings().setTextZoom(100);
        webView.loadUrl("file:///android_asset/www/subscriptions.html");

        billingClient = new BillingConnection(this);
        billingClient.startConnection(new SetupCallback() {
            @Override
            public void onResult(BillingOutcome outcome) {
                if (outcome == BillingOutcomes.OK) billingClient.querySkuDetailsAsync("subs",
                        Arrays.asList(productIds), new SkuQueryCallback(new ActivityOwner(Subscriptions.this)));
            }
        });
    }
}
