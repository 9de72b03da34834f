// Stand-in for the Play billing library's BillingFlowParams.
package purchase;

import com.google.android.gms.internal.play_billing.x_2;

import options.FlowOptions;

import java.util.ArrayList;

public final class PurchaseParams {
    public boolean packageNamePresent;
    public FlowOptions options;
    public ArrayList skuDetailsList;
    public x_2 productList;
}
