/*
 * Shows the paywall for subscriptions and starts a purchase through the injected BillingViewModel.
 * The value of the intent extra "source" chooses which product is shown, which base plan and offer
 * IDs supply the three prices, and which IDs a purchase uses. observeViewModel feeds product
 * details, active-subscription state, billing connection state and purchase lists from the view
 * model into the fields that handleSubscriptionPurchase checks before it calls buySubscription.
 * After a purchase is acknowledged, the view model's callback stops the service and restarts the
 * app at StartingActivity. Closing the screen, by button or by back press, posts an exit analytics
 * event first.
 */
package com.example.proxy_vpn.presentation.premium

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.ProductDetails
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.formatFreeTrialFooter
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.setDebouncedOnClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.data.remote.SubscriptionPlan
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.ActivityPremiumBinding
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class PremiumActivity : Hilt_PremiumActivity() {

    @Inject
    lateinit var viewModel: BillingViewModel

    /**
     * Inflated lazily on first access, which onCreate makes through setContentView.
     */
    private val binding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    /**
     * Product chosen by getProductDetailsBasedOnSource; stays null until product details arrive,
     * and while null every purchase attempt ends in a failed_to_connect toast.
     */
    private var selectedPackage: ProductDetails? = null
    /**
     * Read once in onCreate; "unknown" matches none of the source cases, so no prices are set and
     * no base plan is found.
     */
    private var source: String = "unknown"
    /**
     * Allows the "no purchases yet" toast only once per time it is set to true, because the
     * observer clears it after showing the toast.
     */
    private var shouldShowToast = false
    /**
     * Mirrors viewModel.hasActiveSubs and blocks a second purchase while it is true.
     */
    private var doesHaveCurrentPurchase: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#EE811D")
        setContentView(binding.root)

        // Must be read before observeViewModel, because the product and price lookups triggered by
        // the first emission depend on it.
        source = intent.getStringExtra("source") ?: "unknown"
        Timber.d("IAP: source = $source")


        // The order matters: source is already set, so observers and click handlers see the right
        // entry point.
        initViews()
        observeViewModel()
        setupClickListeners()
        handleBackPress()
    }

    /**
     * Picks one subscription product per entry point. For example "from_servers" picks
     * "dec24_premium_server_click"; returns null if that product is missing from the map.
     */
    private fun getProductDetailsBasedOnSource(productDetailsMap: Map<String, ProductDetails>): ProductDetails? {
        val sourceToProductIdMap = mapOf(
            "from_premium_button" to "dec24_premium_button_click",
            "from_connect_button" to "dec24_connect_button_click",
            "from_servers" to "dec24_premium_server_click"
        )
        // Any unmapped source, including "unknown", falls back to the premium-button product.
        val selectedPackageId = sourceToProductIdMap[source] ?: "dec24_premium_button_click"
        return productDetailsMap[selectedPackageId]
    }


    // Maps the screen's entry point and chosen plan to a (base plan id, offer id) pair
    private fun getBasePlanAndOffer(source: String?, selectedPlan: String?): Pair<String?, String?> {
        // For example, source "from_connect_button" with "premium_monthly" gives
        // ("connect-button-click-monthly", "monthly-free-trial"). An unknown source or plan gives
        // (null, null), and the caller then shows a toast instead of buying.
        return when (source) {
            "from_servers" -> {
                when (selectedPlan) {
                    "premium_weekly" -> Pair("premium-server-click-weekly", "weekly-free-trial")
                    "premium_monthly" -> Pair("premium-server-click-monthly", "monthly-free-trial")
                    "premium_yearly" -> Pair("premium-server-click-yearly", "yearly-free-trial")
                    else -> Pair(null, null)
                }
            }

            "from_connect_button" -> {
                when (selectedPlan) {
                    "premium_weekly" -> Pair("connect-button-click-weekly", "weekly-free-trial")
                    "premium_monthly" -> Pair("connect-button-click-monthly", "monthly-free-trial")
                    "premium_yearly" -> Pair("connect-button-click-yearly", "yearly-free-trial")
                    else -> Pair(null, null)
                }
            }

            "from_premium_button" -> {
                when (selectedPlan) {
                    "premium_weekly" -> Pair("premium-button-click-weekly", "weekly-free-trial")
                    "premium_monthly" -> Pair("premium-button-click-monthly", "monthly-free-trial")
                    "premium_yearly" -> Pair("premium-button-click-yearly", "yearly-free-trial")
                    else -> Pair(null, null)
                }
            }

            else -> Pair(null, null)
        }
    }


    // Returns the first paid pricing phase of the matching offer, in currency units
    private fun getPriceForOffer(productDetails: ProductDetails, basePlanId: String, offerId: String): String? {
        // Both IDs must match the same offer; returns null if the product has no subscription
        // offers or none match.
        val offer = productDetails.subscriptionOfferDetails
            ?.find { it.basePlanId == basePlanId && it.offerId == offerId }
            ?: return null

        // A free-trial phase has 0 micros, so this skips it and shows the first paid phase. The
        // result is a Double, so 5_000_000 micros prints as "5.0".
        val pricingPhase = offer.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull { it.priceAmountMicros > 0 }
            ?: return null


        // priceAmountMicros counts millionths of the currency unit, so 4_990_000 micros in USD
        // shows as "USD 4.99".
        return "${pricingPhase.priceCurrencyCode} ${pricingPhase.priceAmountMicros / 1_000_000.0}"
    }


    private fun handleBackPress() {
        // The callback is enabled from the start, so every back press posts the exit event before
        // finish().
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                triggerExitEvent()
                finish()
            }
        })
    }

    /**
     * Checks run in order: network, billing connection, existing subscription, then product and
     * offer. Each failure shows a toast and returns without buying.
     */
    private fun handleSubscriptionPurchase(selectedPlan: String) {
        if (!isOnline(this)) {
            toast(this, getString(R.string.no_internet_connection))
            return
        }

        // Reads the LiveData value directly; a null value, before any update has been posted,
        // counts as not connected.
        if (viewModel.isBillingConnected().value != true) {
            toast(this, getString(R.string.failed_to_connect))
            return
        }

        if (doesHaveCurrentPurchase) {
            toast(this, resources.getString(R.string.subscription_already_purchased))
            return
        }

        if (selectedPackage != null) {
            val (basePlanId, offerId) = getBasePlanAndOffer(source, selectedPlan)
            Timber.d("IAP: selected base plan= $basePlanId")
            Timber.d("IAP: selected offer= $offerId")
            // Both IDs come from the same branch, so they are either both set or both null.
            if (basePlanId != null && offerId != null) {
                viewModel.buySubscription(selectedPackage!!, basePlanId, offerId, this)
            } else {
                toast(this, getString(R.string.failed_to_connect))
            }
        } else {
            toast(this, resources.getString(R.string.failed_to_connect))
        }
    }

    /**
     * Turns the footer text into privacy-policy and terms links that open through Utils.
     */
    private fun initViews() {
        binding.tvFooter.formatFreeTrialFooter(
            onPrivacyClick = { Utils.openPrivacyPolicy(this) },
            onTermsClick = { Utils.openTermsAndConditions(this) },
            linkColors = ContextCompat.getColor(this, R.color.text)
        )
    }

    /**
     * The first collector is bound to the STARTED state; the LiveData observers are bound to this
     * activity's lifecycle.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen stops and restarted when it starts again, so
            // purchases are collected only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getPurchases().collect { purchases ->
                    val hasPurchase = !purchases.isNullOrEmpty()
                    // Ads count as removed only for a non-null, non-empty purchase list, so an
                    // empty emission switches them back on.
                    PrefUtils.isAdsRemoved = hasPurchase
                }
            }
        }

        lifecycleScope.launch {
            // The map is keyed by product ID; if the product for this source is missing, the
            // earlier selectedPackage and the shown prices stay as they were.
            viewModel.getProductDetails().observe(this@PremiumActivity) { productDetails ->
                val packageDetails = getProductDetailsBasedOnSource(productDetails)
                if (packageDetails != null) {
                    // Prices are updated before the package is stored, so a purchase uses the same
                    // product whose prices are shown.
                    setPrices(packageDetails)
                    selectedPackage = packageDetails
                }
            }

            // A null value counts as no subscription.
            viewModel.hasActiveSubs.observe(this@PremiumActivity) { hasSubscription ->
                doesHaveCurrentPurchase = hasSubscription == true
                if (!doesHaveCurrentPurchase && shouldShowToast) {
                    shouldShowToast = false
                    val message = getString(R.string.you_don_t_have_any_purchases_yet)
                    toast(this@PremiumActivity, message)
                }
            }

            // Replaces any earlier callback on the shared view model. The flags clear the whole
            // task, so the user cannot navigate back to this screen.
            viewModel.acknowledgeCallback = {
                Core.stopService()
                val intent = Intent(binding.root.context, StartingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


            // Shows the billing-failure toast on every false emission, including on a
            // configuration change.
            viewModel.isBillingConnected().observe(this@PremiumActivity) { isConnected ->
                if (!isConnected) {
                    toast(this@PremiumActivity, getString(R.string.failed_to_connect_to_billing_server))
                }
            }
        }
    }

    /**
     * Each price is written only if its offer is found, so a missing offer leaves that view's
     * layout text in place.
     */
    fun setPrices(productDetails: ProductDetails) {
        // Has no else branch: an unmapped source leaves all three prices unchanged.
        when (source) {
            "from_servers" -> {

                val weeklyPrice = getPriceForOffer(
                    productDetails,
                    "premium-server-click-weekly",
                    "weekly-free-trial")
                Timber.d("IAP: BASE_PLAN_PREMIUM_SERVER_WEEKLY = $weeklyPrice")
                weeklyPrice?.let { binding.tvAmountWeekly.text = it }

                val monthlyPrice = getPriceForOffer(productDetails,
                    "premium-server-click-monthly",
                    "monthly-free-trial")

                Timber.d("IAP: BASE_PLAN_PREMIUM_SERVER_MONTHLY = $monthlyPrice")
                monthlyPrice?.let { binding.tvAmountMonthly.text = it }

                val yearlyPrice = getPriceForOffer(productDetails,
                    "premium-server-click-yearly",
                    "yearly-free-trial")
                Timber.d("IAP: BASE_PLAN_PREMIUM_SERVER_YEARLY = $yearlyPrice")
                yearlyPrice?.let { binding.tvAmountYearly.text = it }
            }
            "from_connect_button" -> {
                val weeklyPrice = getPriceForOffer(productDetails,
                    "connect-button-click-weekly",
                    "weekly-free-trial")
                Timber.d("IAP: BASE_PLAN_CONNECT_BUTTON_WEEKLY = $weeklyPrice")
                weeklyPrice?.let { binding.tvAmountWeekly.text = it }

                val monthlyPrice = getPriceForOffer(productDetails,
                    "connect-button-click-monthly",
                    "monthly-free-trial")
                Timber.d("IAP: BASE_PLAN_CONNECT_BUTTON_MONTHLY = $monthlyPrice")

                monthlyPrice?.let { binding.tvAmountMonthly.text = it }

                val yearlyPrice = getPriceForOffer(productDetails,
                    "connect-button-click-yearly",
                    "yearly-free-trial")
                Timber.d("IAP: BASE_PLAN_CONNECT_BUTTON_YEARLY = $yearlyPrice")

                yearlyPrice?.let { binding.tvAmountYearly.text = it }
            }
            "from_premium_button" -> {
                val weeklyPrice = getPriceForOffer(productDetails,
                    "premium-button-click-weekly",
                    "weekly-free-trial")
                Timber.d("IAP: BASE_PLAN_PREMIUM_BUTTON_WEEKLY = $weeklyPrice")

                weeklyPrice?.let { binding.tvAmountWeekly.text = it }

                val monthlyPrice = getPriceForOffer(productDetails,
                    "premium-button-click-monthly",
                    "monthly-free-trial")
                Timber.d("IAP: BASE_PLAN_PREMIUM_BUTTON_MONTHLY = $monthlyPrice")

                monthlyPrice?.let { binding.tvAmountMonthly.text = it }

                val yearlyPrice = getPriceForOffer(productDetails,
                    "premium-button-click-yearly",
                    "yearly-free-trial")
                Timber.d("IAP: BASE_PLAN_PREMIUM_BUTTON_YEARLY = $yearlyPrice")

                yearlyPrice?.let { binding.tvAmountYearly.text = it }
            }
        }
    }

    private fun setupClickListeners() {
        // Plays the click animation, posts the exit event, then closes the screen, the same as the
        // back-press path.
        binding.icClose.setDebouncedOnClick { button ->
            button.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click))
            triggerExitEvent()
            finish()
        }

        // Click handling is debounced; any exception from the purchase flow or the analytics call
        // is printed and not shown to the user.
        binding.layoutWeekly.setDebouncedOnClick {
            try {
                handleSubscriptionPurchase("premium_weekly")
                // Posted whenever handleSubscriptionPurchase returns without throwing, including
                // when it only showed a toast.
                triggerSubscribeEvent(SubscriptionPlan.WEEKLY)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding.layoutMonthly.setDebouncedOnClick {
            try {
            handleSubscriptionPurchase("premium_monthly")
            triggerSubscribeEvent(SubscriptionPlan.MONTHLY)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
        }

        binding.layoutYearly.setDebouncedOnClick {
            try {
            handleSubscriptionPurchase("premium_yearly")
            triggerSubscribeEvent(SubscriptionPlan.YEARLY)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posted from both the close button and the back press.
     */
    private fun triggerExitEvent() {
        postAnalytics(this@PremiumActivity, "premium_in_app_cross")
    }
    /**
     * The when covers all three SubscriptionPlan values, and each posts its own event name.
     */
    private fun triggerSubscribeEvent(plan: SubscriptionPlan) {
        when(plan) {
            SubscriptionPlan.MONTHLY ->{
                postAnalytics(this@PremiumActivity, "premium_in_app_monthly")
            }
            SubscriptionPlan.YEARLY ->{
                postAnalytics(this@PremiumActivity, "premium_in_app_yearly")
            }
            SubscriptionPlan.WEEKLY ->{
                postAnalytics(this@PremiumActivity, "premium_in_app_weekly")
            }
        }
    }

}
