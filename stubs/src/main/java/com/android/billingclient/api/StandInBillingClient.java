// Stand-in for Google Play Billing Library (7.x API shape), written from this app's calls only.
// The BillingClient behind BillingClient.newBuilder(): answers from the stand-in store StubBilling.
// Every answer is delivered on the main thread after the call returns, as from the Play service.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

final class StandInBillingClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private volatile boolean ready;

    StandInBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product to buy.");
        }
        BillingFlowParams.ProductDetailsParams item = list.get(0);
        ProductDetails details = item.getProductDetails();
        if (ProductType.SUBS.equals(details.getProductType()) && !details.hasOfferToken(item.getOfferToken())) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Offer token does not belong to " + details.getProductId());
        }
        if (ProductType.SUBS.equals(details.getProductType())) {
            StubBilling.recordLaunch(item.getOfferToken());
        }
        if (StubBilling.owns(details.getProductId())) {
            final BillingResult owned = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned.");
            main.post(() -> purchasesListener.onPurchasesUpdated(owned, null));
            return result(BillingResponseCode.OK, "");
        }
        final Purchase bought = StubBilling.completePurchaseIfApproved(details.getProductId());
        main.post(() -> {
            if (bought != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(bought);
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            } else {
                purchasesListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult answer;
        if (!ready) {
            answer = notReady();
        } else if (StubBilling.acknowledge(params.getPurchaseToken())) {
            answer = result(BillingResponseCode.OK, "");
        } else {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!ready) {
            final BillingResult answer = notReady();
            main.post(() -> listener.onQueryPurchasesResponse(answer, new ArrayList<Purchase>()));
            return;
        }
        final List<Purchase> owned = StubBilling.ownedPurchases(params.getProductType());
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!ready) {
            final BillingResult answer = notReady();
            main.post(() -> listener.onProductDetailsResponse(answer, new ArrayList<ProductDetails>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            if (seen.contains(product.getProductId())) {
                continue;
            }
            seen.add(product.getProductId());
            ProductDetails found = StubBilling.productDetails(product.getProductId(), product.getProductType());
            if (found != null) {
                details.add(found);
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }
}
