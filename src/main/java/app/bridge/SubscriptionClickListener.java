/*
 * Runs on a tap. The Subscriptions activity is reached through the holder's listener cast to
 * ActivityOwner, and its counter indexes the details list. The chosen entry is wrapped in a
 * one-item list, validated, copied into PurchaseParams and handed to that activity's billing
 * client. Both casts throw ClassCastException unless the listener's activity is a Subscriptions
 * screen.
 */
package app.bridge;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.Q_2;
import com.melrevia.mashaf_alshamarlaa_img.Subscriptions;

import options.FlowOptions;
import owner.ActivityOwner;
import purchase.PurchaseParams;
import query.SkuQueryCallback;

import java.util.ArrayList;

// Builds the purchase parameters for the selected SKU and launches the billing flow.
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SkuQueryCallback holder;
    /**
     * Raw list of SkuDetails entries indexed by Subscriptions.counter. A counter outside its range
     * makes get throw.
     */
    public final ArrayList details;

    public SubscriptionClickListener(SkuQueryCallback holder, ArrayList details) {
        this.holder = holder;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        int oldSkuFlag = 1;
        SkuQueryCallback callback = holder;
        int index = ((Subscriptions) ((ActivityOwner) callback.listener).activity).counter;
        SkuDetails selected = (SkuDetails) details.get(index);
        ArrayList skuDetailsParamsList = new ArrayList<>();
        skuDetailsParamsList.add(selected);
        boolean empty = skuDetailsParamsList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (empty) {
            throw null;
        }
        if (skuDetailsParamsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // The type and package-name checks apply only when the list holds more than one SKU. A
        // pair where either side's value equals play_pass_subs is exempt from both checks.
        if (skuDetailsParamsList.size() > 1) {
            SkuDetails first = (SkuDetails) skuDetailsParamsList.get(0);
            String type = first.a();
            int size = skuDetailsParamsList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails skuDetails = (SkuDetails) skuDetailsParamsList.get(i);
                if (!type.equals("play_pass_subs") && !skuDetails.a().equals("play_pass_subs") && !type.equals(skuDetails.a())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = first.b.optString("packageName");
            int packageCount = skuDetailsParamsList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails skuDetails = (SkuDetails) skuDetailsParamsList.get(i);
                if (!type.equals("play_pass_subs") && !skuDetails.a().equals("play_pass_subs")
                        && !packageName.equals(skuDetails.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        PurchaseParams flowParams = new PurchaseParams();
        // True when the first entry's JSON has a non-empty packageName. A missing key makes
        // optString return an empty string, which gives false.
        flowParams.packageNamePresent = !empty && !((SkuDetails) skuDetailsParamsList.get(0)).b.optString("packageName").isEmpty();
        // TextUtils.isEmpty(null) is true, so oldSkuGiven is 0 and noExternalId is true, and the
        // check below does not throw.
        int oldSkuGiven = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : oldSkuFlag;
        boolean noExternalId = TextUtils.isEmpty(null);
        if (oldSkuGiven != 0 && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        flowParams.options = new FlowOptions(6);
        // A fresh copy of the one-item list, so later changes to the local list do not reach the
        // parameters.
        flowParams.skuDetailsList = new ArrayList<>(skuDetailsParamsList);
        flowParams.productList = Q_2.f;
        Subscriptions activity = (Subscriptions) ((ActivityOwner) callback.listener).activity;
        // launchBillingFlow needs the activity to host the purchase screen. The cast repeats the
        // one used to read the counter above.
        activity.billingClient.launchBillingFlow(activity, flowParams);
    }
}
