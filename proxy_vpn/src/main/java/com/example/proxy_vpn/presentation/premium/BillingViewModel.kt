/*
 * Wraps the Play Billing client for a subscription purchase screen. Callers start the connection
 * with startBillingConnection. Once setup succeeds, it queries owned subscriptions and product
 * details, then reports that it is connected. Product details arrive in onProductDetailsResponse
 * and are published as a map keyed by product id. Purchases come both from queryPurchases and from
 * onPurchasesUpdated after a flow launched by buySubscription; they are filtered to PURCHASED,
 * published through a StateFlow and acknowledged. onCleared ends the connection when the ViewModel
 * is discarded.
 */
package com.example.proxy_vpn.presentation.premium

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.proxy_vpn.domain.repository.AppPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Acts as its own purchase listener and product-details listener, so results of flows and queries
 * started here come back to the override methods below.
 */
class BillingViewModel(context: Context, private val appPrefs: AppPrefs):ViewModel(),
    PurchasesUpdatedListener, ProductDetailsResponseListener{

    /**
     * Assigned once in init; because setListener(this) is used, every purchase made through this
     * client is reported to onPurchasesUpdated.
     */
    private val billingClient:BillingClient
    /**
     * Decremented by one on each disconnect until it reaches zero; starting at 2, the third and
     * later disconnects leave it at 0.
     */
    private var retriesRemaining = 2
    /**
     * Holds productId to ProductDetails; posted only on an OK response and never cleared by an
     * error.
     */
    private val _productWithProductDetails =
        MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Has no value until setup finishes or the service disconnects; then true or false
     * respectively.
     */
    private val _isBillingConnected = MutableLiveData<Boolean>()
    /**
     * Null means no purchase query or update has produced a result yet, while an empty list means
     * a query found nothing owned.
     */
    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Only queryPurchases posts this; purchases reported through onPurchasesUpdated do not change
     * it.
     */
    val hasActiveSubs = MutableLiveData<Boolean>()
    /**
     * Only ever invoked with true, after a successful acknowledgement; failed acknowledgements
     * produce no call.
     */
    var acknowledgeCallback: ((Boolean) -> Unit)? = null


    init {
        // Pending purchases are enabled for one-time products; pending subscription purchases stay
        // out of the completed lists because both purchase paths keep only PURCHASED items.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        ).build()
    }

    private fun acknowledgePurchases(purchase: Purchase?) {
        // Null, non-PURCHASED and already-acknowledged purchases are skipped, so each call sends
        // at most one acknowledge request.
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(params) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Rechecks the same captured purchase object; any non-OK result is dropped
                    // without logging or callback.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        acknowledgeCallback?.invoke(true)
                    }
                }
            }
        }
    }


    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // When the client is not ready the flow is silently not launched and the caller gets no
        // signal.
        if (billingClient.isReady) {
            billingClient.launchBillingFlow(activity, params)
        }
    }

    private fun terminateBillingConnection() {
        billingClient.endConnection()
    }

    /**
     * Needs ProductDetails from getProductDetails, so product details must have loaded first; all
     * exceptions are caught and only logged.
     */
    fun buySubscription(productDetails: ProductDetails, basePlanId: String, offerId: String?, activity: Activity){
        try {
            // Get all available offers for this product
            val subscriptionOfferDetailsList = productDetails.subscriptionOfferDetails ?: return
            // Find the offer for the base plan and, if given, the offer id
            val subscriptionOfferDetails = subscriptionOfferDetailsList.find {
                // find returns the first match in list order; with offerId null, any offer on the
                // base plan matches. For example, basePlanId "splash-yearly" with no offer id
                // takes whichever entry for that plan comes first.
                it.basePlanId == basePlanId && (offerId == null || it.offerId == offerId)
            }

            if (subscriptionOfferDetails == null) {
                Timber.e("IAP: No matching subscription offer details found for BasePlan: $basePlanId and Offer: $offerId")
                return
            }

            // One product per flow; the offer token decides which base plan and offer pricing the
            // user is charged.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(subscriptionOfferDetails.offerToken)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            launchBillingFlow(activity, billingFlowParams)
        } catch (e: Exception) {
            Timber.e(e, "Error initiating purchase")
        }
    }

    fun getProductDetails():LiveData<Map<String, ProductDetails>>{
        return _productWithProductDetails
    }

    fun getPurchases(): Flow<List<Purchase>?> {
        return _purchases.asStateFlow()
    }

    fun isBillingConnected():LiveData<Boolean>{
        return _isBillingConnected
    }

    /**
     * Reads the stored IS_LANGUAGE_SHOWN flag from AppPrefs; unrelated to billing state.
     */
    fun isLanguageShown(): Boolean {
        return appPrefs.getBoolean("IS_LANGUAGE_SHOWN")
    }

    override fun onCleared() {
        // Ends the client connection before the ViewModel is destroyed, so later queries or flows
        // on this instance will not reach the service.
        terminateBillingConnection()
        super.onCleared()
    }

    /**
     * Results of queryProductDetailsAsync land here; postValue lets the update be made from
     * whichever thread the billing library calls back on.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {

        val responseCode =billingResult.responseCode
        val debugMessage =billingResult.debugMessage

        Timber.d(debugMessage)
        // Any non-OK code is only logged via the debug message, leaving the previous map in place.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val products =
                    if (productDetailsList.isNotEmpty()) productDetailsList.associateBy { it.productId } else emptyMap()

                _productWithProductDetails.postValue(products)
            }
        }

    }

    /**
     * USER_CANCELED and error codes fall through the when without changing any state.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    val completedPurchases = purchases.filter { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    if (completedPurchases.isNotEmpty()) {
                        // Replaces the list with only the purchases from this update rather than
                        // merging them with earlier query results.
                        _purchases.value = completedPurchases
                        completedPurchases.forEach { purchase ->
                            acknowledgePurchases(purchase)
                        }
                    }
                }
            }

        }

    }

    fun queryProductDetails(){
        val params = QueryProductDetailsParams.newBuilder()

        // Every id in packageIds is requested as a subscription product.
        val productList = packageIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }.toMutableList()

        productList.addAll(packageIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        })

        params.setProductList(productList)

        // Passing this routes the response to onProductDetailsResponse.
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    fun queryPurchases(){
        // Nothing happens if the client is not ready, so this should run after setup succeeds, as
        // startBillingConnection does.
        if(billingClient.isReady){
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, mPurchaseList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchaseList = mutableListOf<Purchase>()
                    // Example: owned [PURCHASED acknowledged, PENDING, PURCHASED unacknowledged]
                    // gives a two-item list, one acknowledge request and hasActiveSubs true.
                    if (mPurchaseList.isNotEmpty()) {
                        mPurchaseList.forEach { purchase ->
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                purchaseList.add(purchase)
                                if (!purchase.isAcknowledged) {
                                    acknowledgePurchases(purchase)
                                }
                            }
                        }

                        _purchases.value = purchaseList
                        hasActiveSubs.postValue(purchaseList.isNotEmpty())

                    } else {
                        // If no purchases found, ensure the list is empty
                        _purchases.value = emptyList()
                        hasActiveSubs.postValue(false)
                    }
                }
            }
        }

    }

    fun startBillingConnection(){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Both queries are asynchronous, so observers may see connected=true before
                    // purchases or product details arrive.
                    queryPurchases()
                    queryProductDetails()
                    _isBillingConnected.postValue(true)

                }
            }

            override fun onBillingServiceDisconnected() {
                // Disconnects only count down and post false; no reconnect is attempted here.
                if(retriesRemaining>0)
                    retriesRemaining--
                _isBillingConnected.postValue(false)
            }
        })
    }

    /**
     * Product, base plan and offer ids used to query products and pick offers in buySubscription.
     */
    companion object{
        // Packages IDs
        const val PACKAGE_SPLASH_YEARLY = "dec24_splash_yearly"
        const val PACKAGE_PREMIUM_BUTTON_CLICK = "dec24_premium_button_click"
        const val PACKAGE_PREMIUM_SERVER_CLICK = "dec24_premium_server_click"
        const val PACKAGE_CONNECT_BUTTON_CLICK = "dec24_connect_button_click"
        const val PACKAGE_RETURNING_SPLASH_YEARLY = "dec24_returning_splash_yearly"

        //Base Plans IDs
        const val BASE_PLAN_SPLASH_YEARLY = "splash-yearly"
        const val BASE_PLAN_PREMIUM_BUTTON_YEARLY = "premium-button-click-yearly"
        const val BASE_PLAN_PREMIUM_BUTTON_MONTHLY = "premium-button-click-monthly"
        const val BASE_PLAN_PREMIUM_BUTTON_WEEKLY = "premium-button-click-weekly"
        const val BASE_PLAN_CONNECT_BUTTON_YEARLY = "connect-button-click-yearly"
        const val BASE_PLAN_CONNECT_BUTTON_MONTHLY = "connect-button-click-monthly"
        const val BASE_PLAN_CONNECT_BUTTON_WEEKLY = "connect-button-click-weekly"

        const val BASE_PLAN_PREMIUM_SERVER_YEARLY = "premium-server-click-yearly"
        const val BASE_PLAN_PREMIUM_SERVER_MONTHLY = "premium-server-click-monthly"
        const val BASE_PLAN_PREMIUM_SERVER_WEEKLY = "premium-server-click-weekly"
        const val BASE_PLAN_RETURNING_SPLASH_YEARLY = "returning-splash-yearly"

        //Offer IDs
        const val OFFER_50_FREE_TRIAL = "50-free-trial"
        const val OFFER_35_FREE_TRIAL = "35-free-trial"
        const val OFFER_25_FREE_TRIAL = "25-free-trial"
        const val OFFER_7DAY_FREE_TRIAL = "7day-free-trial"
        const val OFFER_3DAY_FREE_TRIAL = "3day-free-trial"
        const val OFFER_WEEKLY_FREE_TRIAL = "weekly-free-trial"
        const val OFFER_MONTHLY_FREE_TRIAL = "monthly-free-trial"
        const val OFFER_YEARLY_FREE_TRIAL = "yearly-free-trial"

        /**
         * Only the product ids are queried; base plans and offers come back inside each
         * ProductDetails.
         */
        val packageIds = listOf(PACKAGE_SPLASH_YEARLY,
            PACKAGE_PREMIUM_BUTTON_CLICK,
            PACKAGE_PREMIUM_SERVER_CLICK,
            PACKAGE_CONNECT_BUTTON_CLICK,
            PACKAGE_RETURNING_SPLASH_YEARLY)
    }



}
