// Stand-in for the Google Play store side of Google Play Billing: the in-process store that the
// stand-in BillingClient asks. It holds a catalogue of subscriptions with PLACEHOLDER prices (the
// app's own product, base-plan and offer ids, as a Play Console would hold them) and the purchases
// the user owns.
// It answers UNPAID by default: nothing is owned and every purchase flow ends USER_CANCELED. Only a
// test's own call changes that (test hooks: reset, setPurchases, approveNextPurchase,
// getOwnedPurchases, getLaunchedOffers).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubBilling {

    /** One pricing phase of a catalogue offer. */
    private static final class Phase {
        final long priceMicros;
        final String currency;

        Phase(long priceMicros, String currency) {
            this.priceMicros = priceMicros;
            this.currency = currency;
        }
    }

    private static final class Offer {
        final String basePlanId;
        final String offerId;
        final List<Phase> phases;

        Offer(String basePlanId, String offerId, List<Phase> phases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.phases = phases;
        }
    }

    private static final class Owned {
        final String productId;
        final String token;
        final int state;
        boolean acknowledged;

        Owned(String productId, String token, int state, boolean acknowledged) {
            this.productId = productId;
            this.token = token;
            this.state = state;
            this.acknowledged = acknowledged;
        }
    }

    private static final Map<String, List<Offer>> catalogue = new LinkedHashMap<>();
    private static final List<Owned> owned = new ArrayList<>();
    private static final List<String> launched = new ArrayList<>();
    private static boolean approveNext = false;

    static {
        reset();
    }

    private StubBilling() {
    }

    /** Default state: the default catalogue, nothing owned, no approved purchase. */
    public static synchronized void reset() {
        approveNext = false;
        owned.clear();
        launched.clear();
        clearCatalog();
        addDefaultCatalogue();
    }

    /** Makes the user own acknowledged, active subscriptions of these products (and nothing else). */
    public static synchronized void setPurchases(String... productIds) {
        owned.clear();
        for (String productId : productIds) {
            owned.add(new Owned(productId, newToken(), Purchase.PurchaseState.PURCHASED, true));
        }
    }

    /** The next purchase flow completes (unacknowledged, PURCHASED) instead of being canceled. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** Snapshots of everything the user owns. */
    public static synchronized List<Purchase> getOwnedPurchases() {
        List<Purchase> result = new ArrayList<>();
        for (Owned item : owned) {
            result.add(toPurchase(item));
        }
        return result;
    }

    /**
     * Every purchase flow launched, in order, as "productId:basePlanId:offerId" (offerId "base"
     * for the base plan itself).
     */
    public static synchronized List<String> getLaunchedOffers() {
        return new ArrayList<>(launched);
    }

    private static void clearCatalog() {
        catalogue.clear();
    }

    /** A pricing phase: price in micros (0 = free), ISO 4217 currency. */
    private static Phase phase(long priceMicros, String currencyCode) {
        return new Phase(priceMicros, currencyCode);
    }

    /** Adds a base plan (offerId null) or an offer of it to a subscription product. */
    private static void addSubscriptionOffer(String productId, String basePlanId, String offerId,
            Phase... phases) {
        List<Offer> offers = catalogue.get(productId);
        if (offers == null) {
            offers = new ArrayList<>();
            catalogue.put(productId, offers);
        }
        List<Phase> list = new ArrayList<>();
        for (Phase phase : phases) {
            list.add(phase);
        }
        offers.add(new Offer(basePlanId, offerId, list));
    }

    // --- used by the stand-in BillingClient ---------------------------------------------------

    static synchronized boolean owns(String productId) {
        for (Owned item : owned) {
            if (item.productId.equals(productId) && item.state == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /** The offer token of a catalogue offer names it: "stand-in:" + the launched-offer text. */
    static synchronized void recordLaunch(String offerToken) {
        launched.add(offerToken.substring("stand-in:".length()));
    }

    static synchronized Purchase completePurchaseIfApproved(String productId) {
        if (!approveNext) {
            return null;
        }
        approveNext = false;
        Owned item = new Owned(productId, newToken(), Purchase.PurchaseState.PURCHASED, false);
        owned.add(item);
        return toPurchase(item);
    }

    static synchronized boolean acknowledge(String token) {
        for (Owned item : owned) {
            if (item.token.equals(token)) {
                item.acknowledged = true;
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Owned item : owned) {
            if (productType.equals(typeOf(item.productId))) {
                result.add(toPurchase(item));
            }
        }
        return result;
    }

    static synchronized ProductDetails productDetails(String productId, String productType) {
        List<Offer> offers = catalogue.get(productId);
        if (offers == null || !BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        List<ProductDetails.SubscriptionOfferDetails> details = new ArrayList<>();
        for (Offer offer : offers) {
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            for (Phase phase : offer.phases) {
                phases.add(new ProductDetails.PricingPhase(phase.priceMicros, phase.currency));
            }
            String token = "stand-in:" + productId + ":" + offer.basePlanId + ":"
                    + (offer.offerId == null ? "base" : offer.offerId);
            details.add(new ProductDetails.SubscriptionOfferDetails(offer.basePlanId, offer.offerId, token,
                    new ProductDetails.PricingPhases(phases)));
        }
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, details);
    }

    // --- internals ----------------------------------------------------------------------------

    /** Every catalogue product is a subscription; anything else counts as a one-time product. */
    private static String typeOf(String productId) {
        return catalogue.containsKey(productId) ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
    }

    private static String newToken() {
        return "stand-in-token-" + UUID.randomUUID();
    }

    private static Purchase toPurchase(Owned item) {
        try {
            JSONObject json = new JSONObject();
            json.put("productIds", new JSONArray().put(item.productId));
            json.put("purchaseToken", item.token);
            json.put("purchaseState", item.state);
            json.put("acknowledged", item.acknowledged);
            json.put("purchaseTime", System.currentTimeMillis());
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's subscriptions with PLACEHOLDER prices in USD: weekly 1.99, monthly 4.99, yearly
     * 29.99; trial offers start with a free phase; the returning-user offers take 25/35/50 % off
     * the first year.
     */
    private static void addDefaultCatalogue() {
        Phase weekly = phase(1_990_000L, "USD");
        Phase monthly = phase(4_990_000L, "USD");
        Phase yearly = phase(29_990_000L, "USD");

        addSubscriptionOffer("dec24_splash_yearly", "splash-yearly", null, yearly);
        addSubscriptionOffer("dec24_splash_yearly", "splash-yearly", "3day-free-trial", phase(0L, "USD"), yearly);
        addSubscriptionOffer("dec24_splash_yearly", "splash-yearly", "7day-free-trial", phase(0L, "USD"), yearly);

        addSubscriptionOffer("dec24_returning_splash_yearly", "returning-splash-yearly", null, yearly);
        addSubscriptionOffer("dec24_returning_splash_yearly", "returning-splash-yearly", "25-free-trial",
                phase(22_490_000L, "USD"), yearly);
        addSubscriptionOffer("dec24_returning_splash_yearly", "returning-splash-yearly", "35-free-trial",
                phase(19_490_000L, "USD"), yearly);
        addSubscriptionOffer("dec24_returning_splash_yearly", "returning-splash-yearly", "50-free-trial",
                phase(14_990_000L, "USD"), yearly);

        String[][] sources = {
                {"dec24_premium_button_click", "premium-button-click"},
                {"dec24_connect_button_click", "connect-button-click"},
                {"dec24_premium_server_click", "premium-server-click"},
        };
        for (String[] source : sources) {
            String product = source[0];
            String prefix = source[1];
            addSubscriptionOffer(product, prefix + "-weekly", null, weekly);
            addSubscriptionOffer(product, prefix + "-weekly", "weekly-free-trial", phase(0L, "USD"), weekly);
            addSubscriptionOffer(product, prefix + "-monthly", null, monthly);
            addSubscriptionOffer(product, prefix + "-monthly", "monthly-free-trial", phase(0L, "USD"), monthly);
            addSubscriptionOffer(product, prefix + "-yearly", null, yearly);
            addSubscriptionOffer(product, prefix + "-yearly", "yearly-free-trial", phase(0L, "USD"), yearly);
        }
    }
}
