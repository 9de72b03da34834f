package query;

import android.view.View;

import app.bridge.SubscriptionClickListener;

import billing.BillingConnection;
import billing.BillingOutcome;

import com.android.billingclient.api.SkuDetails;
import com.melrevia.mashaf_alshamarlaa_img.Subscriptions;

import owner.ActivityOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Subscriptions screen's answer to its product query: the products back the subscribe
 * button, which launches the billing flow for the product the page picked.
 */
public final class SkuQueryCallback implements BillingConnection.SkuDetailsListener {
    public final Object listener;

    public SkuQueryCallback(ActivityOwner listener) {
        this.listener = listener;
    }

    @Override
    public final void onSkuDetailsResponse(BillingOutcome outcome, List<SkuDetails> details) {
        View button = ((Subscriptions) ((ActivityOwner) listener).activity).subscribeButton;
        button.setOnClickListener(new SubscriptionClickListener(this, new ArrayList<>(details)));
    }
}
