// Stand-in for the Play billing client, a service that is not rebuilt here: it sets up at once,
// answers a product query with one SkuDetails per asked id, and keeps each billing flow it is
// asked to launch without ever yielding a purchase (it answers unpaid).
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseParams;

public class BillingConnection {
    private final Context context;
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public final List<PurchaseParams> launchedFlows = new ArrayList<>();
    public int connectionState;

    /** Holds the purchases listener; none is set, since no purchase is ever made. */
    public static final class BroadcastManager {
        public Object listener;
    }

    /** Receives the answer to a product query. */
    public interface SkuDetailsListener {
        void onSkuDetailsResponse(BillingOutcome outcome, List<SkuDetails> details);
    }

    public BillingConnection(Context context) {
        this.context = context;
    }

    public void startConnection(SetupCallback callback) {
        callback.connection = this;
        setConnectionState(2);
        callback.onResult(BillingOutcomes.OK);
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public void logResult(int reason, int operation, BillingOutcome outcome) {
    }

    public void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                        .put("packageName", context.getPackageName()).toString()));
            }
        } catch (JSONException e) {
            listener.onSkuDetailsResponse(BillingOutcomes.FALLBACK, new ArrayList<>());
            return;
        }
        listener.onSkuDetailsResponse(BillingOutcomes.OK, details);
    }

    /** Keeps the flow; the user never pays, so no purchase reaches any listener. */
    public BillingOutcome launchBillingFlow(Activity activity, PurchaseParams params) {
        launchedFlows.add(params);
        return BillingOutcomes.USER_CANCELED;
    }
}
