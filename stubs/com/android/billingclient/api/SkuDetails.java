// Stand-in for the Play billing library's SkuDetails: the product's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product's type, such as "subs". */
    public String a() {
        return b.optString("type");
    }
}
