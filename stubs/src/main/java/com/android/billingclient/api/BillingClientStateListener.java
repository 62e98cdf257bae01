// Stand-in for Google Play Billing Library (7.x API shape), written from this app's calls only.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
