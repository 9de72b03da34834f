/*
 * Checks the subscriptions screen against its billing client, which records every billing flow it
 * is asked to launch. The bridge's getProductIds must launch one "subs" flow per call, for the
 * product at the given index. A click listener given a null product must throw before any flow
 * starts. MainPag must finish the screen.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.bridge.SubscriptionClickListener;
import app.bridge.SubscriptionsBridge;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import owner.ActivityOwner;
import purchase.PurchaseParams;
import query.SkuQueryCallback;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @Test
    public void eachButtonLaunchesTheFlowForItsProductAndNothingIsBought() {
        Subscriptions screen = Robolectric.buildActivity(Subscriptions.class).setup().get();
        assertEquals("file:///android_asset/www/subscriptions.html", shadowOf(screen.webView).getLastLoadedUrl());
        SubscriptionsBridge bridge = (SubscriptionsBridge) shadowOf(screen.webView).getJavascriptInterface("Android");
        // Index 1 is asked before index 0, so the check below shows that the index, not the call
        // order, picks the product.
        bridge.getProductIds(1);
        bridge.getProductIds(0);
        assertEquals(2, screen.billingClient.launchedFlows.size());
        // Flow i was launched for index 1 - i: flow 0 for productIds[1], flow 1 for productIds[0].
        for (int i = 0; i < 2; i++) {
            PurchaseParams flow = screen.billingClient.launchedFlows.get(i);
            SkuDetails product = (SkuDetails) flow.skuDetailsList.get(0);
            assertEquals(Subscriptions.productIds[1 - i], product.b.optString("productId"));
            assertEquals("subs", product.a());
            assertTrue(flow.packageNamePresent);
        }
        // No purchases listener is set on the client after both flows.
        assertNull(screen.billingClient.broadcastManager.listener);
    }

    @Test
    public void aNullProductIsRefused() {
        Subscriptions screen = Robolectric.buildActivity(Subscriptions.class).setup().get();
        SkuQueryCallback answer = new SkuQueryCallback(new ActivityOwner(screen));
        // The listener is built directly with a list holding one null, so the null check is
        // exercised in the listener itself, not in the bridge.
        SubscriptionClickListener listener = new SubscriptionClickListener(answer, new ArrayList<>(Collections.singletonList(null)));
        assertEquals("SKU cannot be null.",
                assertThrows(IllegalArgumentException.class, () -> listener.onClick(screen.subscribeButton)).getMessage());
        // The exception comes before any flow is launched, so the client's list stays empty.
        assertTrue(screen.billingClient.launchedFlows.isEmpty());
    }

    @Test
    public void mainPagClosesTheScreen() {
        Subscriptions screen = Robolectric.buildActivity(Subscriptions.class).setup().get();
        ((SubscriptionsBridge) shadowOf(screen.webView).getJavascriptInterface("Android")).MainPag();
        assertTrue(screen.isFinishing());
    }
}
