// Stand-in for Google Play Billing Library (7.x API shape), written from this app's calls only.
// A purchase is an immutable snapshot, built from JSON as the real class is. The stand-in reads the
// JSON keys "purchaseToken", "purchaseState" (a Purchase.PurchaseState value) and "acknowledged";
// other keys are kept in the JSON text only.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final JSONObject json;

    /** The signature is not checked: the stand-in store signs nothing. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
