/*
 * Shows the premium subscription screen and starts Play Billing purchases for three base plans of
 * a single product. onCreate inflates the view and reads two intent flags. initViews then
 * registers observers on the injected BillingViewModel: product details feed setPrices, which
 * fills the price labels, and the active-subscription flag gates handleSubscriptionPurchase. The
 * close button and the back callback share those flags to decide whether to show an interstitial,
 * and both post the same exit analytics event before finishing. Once the view model invokes
 * acknowledgeCallback, Core.stopService runs and the app restarts from StartingActivity in a fresh
 * task.
 */
package com.example.proxy_vpn.presentation.premium

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.ProductDetails
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.ConnectionInterstitial
import com.example.proxy_vpn.core.extensions.formatFreeTrialFooter
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.setDebouncedOnClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.isShowingAd
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.data.remote.SubscriptionPlan
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.ActivityPremiumConnectionBinding
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.Core
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PremiumConnectionActivity : Hilt_PremiumConnectionActivity() {

    /**
     * The binding is inflated on first access, which is setContentView in onCreate, so every later
     * use sees that same view tree.
     */
    private val binding by lazy { ActivityPremiumConnectionBinding.inflate(layoutInflater) }

    private var monthly: ProductDetails? = null
    private var weekly: ProductDetails? = null
    private var yearly: ProductDetails? = null
    private var selected: ProductDetails? = null
    /**
     * Read from the intent in onCreate; only the back-press path checks it before showing the
     * interstitial.
     */
    private var shouldShowInterstitialAd = false
    /**
     * Set from the boolean "source" extra; both exit paths show an interstitial only when this is
     * true.
     */
    private var fromVpnConnection = false
    /**
     * Mirrors hasActiveSubs; while it is true, every purchase click only shows the
     * already-purchased toast.
     */
    private var doesHaveCurrentPurchase = false
    /**
     * The hasActiveSubs observer resets this after showing the no-purchases toast, so each time it
     * is set the toast appears at most once.
     */
    private var shouldShowToast = false

    @Inject
    lateinit var viewModel: BillingViewModel

    private fun handleBackPress() {
        // The callback is enabled from the start, so it intercepts every back press, and the
        // activity finishes only through the explicit finish() below.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // isShowingAd prevents a second interstitial from starting while one is
                    // already on screen.
                    if (fromVpnConnection && !isShowingAd && shouldShowInterstitialAd) {
                        ConnectionInterstitial.showInterstitialAd(this@PremiumConnectionActivity)
                    }
                    triggerExitEvent()
                    finish()
                }
            })
    }

    /**
     * Checks run in a fixed order: network, billing connection, existing subscription, product
     * present. For example, if the device is offline and the user already has a subscription, only
     * the no-internet toast appears.
     */
    private fun handleSubscriptionPurchase(selected: ProductDetails?, basePlanId: String, offerId: String) {
        if (!isOnline()) {
            toast(getString(R.string.no_internet_connection))
            return
        }

        // Comparing with true makes a null (not yet emitted) connection value behave like a
        // disconnected client.
        if (viewModel.isBillingConnected().value == true) {
            if (doesHaveCurrentPurchase) {
                resources?.getString(R.string.subscription_already_purchased)?.let { this.toast(it) }
            } else if (selected != null) {
                Timber.d(
                    "Selected Product: ${selected.productId}, Price: ${
                        selected.subscriptionOfferDetails?.get(
                            0
                        )?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
                    }"
                )
                viewModel.buySubscription(selected, basePlanId, offerId, this)
            } else {
                resources?.getString(R.string.failed_to_connect)?.let { this.toast(it) }
            }
        } else {
            resources?.getString(R.string.failed_to_connect)?.let { this.toast(it) }
        }
    }

    private fun initViews() {
        binding.tvFooter.formatFreeTrialFooter(
            onPrivacyClick = { Utils.openPrivacyPolicy(this) },
            onTermsClick = { Utils.openTermsAndConditions(this) }
        )

        lifecycleScope.launch {

            // These observers use the activity as lifecycle owner, so they receive values only
            // while it is started and are removed on destroy. Registration happens synchronously
            // inside the launched block.
            this@PremiumConnectionActivity.viewModel.getProductDetails().observe(this@PremiumConnectionActivity) {
                setPrices(it)
            }
            viewModel.hasActiveSubs.observe(this@PremiumConnectionActivity) {
                // A null value counts as having no subscription.
                doesHaveCurrentPurchase = it == true
                Timber.d("called! $doesHaveCurrentPurchase")
                if (!doesHaveCurrentPurchase && shouldShowToast) {
                    shouldShowToast = false
                    this@PremiumConnectionActivity.toast(getString(R.string.you_don_t_have_any_purchases_yet))
                }
            }


            // Assigning the callback replaces any earlier one. NEW_TASK combined with CLEAR_TASK
            // clears the current task, so StartingActivity becomes its root after the service is
            // stopped.
            viewModel.acknowledgeCallback = {
                Core.stopService()
                    val intent = Intent(binding.root.context, StartingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)

            }

            // A toast appears for every false value delivered, including the current value that is
            // handed over when the observer registers.
            viewModel.isBillingConnected().observe(this@PremiumConnectionActivity) { isConnected ->
                if (!isConnected)
                    this@PremiumConnectionActivity.toast(getString(R.string.failed_to_connect_to_billing_server))

            }

        }

    }

    /**
     * The map is keyed by product id. If the connect-button key is missing, all three fields
     * become null, purchase clicks show failed_to_connect, and every label falls back to its
     * literal price.
     */
    private fun setPrices(products: Map<String, ProductDetails>) {
        // The three plans are base plans of the connect-button product.
        weekly = products[BillingViewModel.PACKAGE_CONNECT_BUTTON_CLICK]
        monthly = weekly
        yearly = weekly
        // For each offer the first paid phase is taken; a later offer overrides an earlier one
        var yearlyPrice = ""
        // Because all three plans share one product, the offers are filtered by basePlanId to pick
        // out the yearly ones.
        yearly?.subscriptionOfferDetails?.filter { it.basePlanId == BillingViewModel.BASE_PLAN_CONNECT_BUTTON_YEARLY }?.forEach { offer ->
            for (phase in offer.pricingPhases.pricingPhaseList) {
                if (phase.priceAmountMicros > 0) {
                    // Micros are millionths, so 4_990_000 micros in USD shows as "USD 4.99".
                    // Phases priced at 0 micros, such as free trials, are skipped.
                    yearlyPrice = "${phase.priceCurrencyCode} ${phase.priceAmountMicros / 1_000_000.0}"
                    break
                }
            }
        }

        var weeklyPrice = ""
        // Same scan as the yearly one, restricted to offers on the weekly base plan.
        weekly?.subscriptionOfferDetails?.filter { it.basePlanId == BillingViewModel.BASE_PLAN_CONNECT_BUTTON_WEEKLY }?.forEach { offer ->
            for (phase in offer.pricingPhases.pricingPhaseList) {
                if (phase.priceAmountMicros > 0) {
                    weeklyPrice = "${phase.priceCurrencyCode} ${phase.priceAmountMicros / 1_000_000.0}"
                    break
                }
            }
        }

        var monthlyPrice = ""
        monthly?.subscriptionOfferDetails?.filter { it.basePlanId == BillingViewModel.BASE_PLAN_CONNECT_BUTTON_MONTHLY }?.forEach { offer ->
            for (phase in offer.pricingPhases.pricingPhaseList) {
                if (phase.priceAmountMicros > 0) {
                    monthlyPrice = "${phase.priceCurrencyCode} ${phase.priceAmountMicros / 1_000_000.0}"
                    break
                }
            }
        }

        // An empty string here means no offer had a paid phase, so the literal fallback text is
        // shown.
        if (weeklyPrice.trim().isNotEmpty())
            binding.tvAmountWeekly.text = weeklyPrice
        else
            binding.tvAmountWeekly.text = "$1.99"

        if (monthlyPrice.trim().isNotEmpty())
            binding.tvAmountMonthly.text = monthlyPrice
        else
            binding.tvAmountMonthly.text = "$2.99"

        // The yearly price also fills the format argument of the offer-details string, so both
        // views show the same value.
        if (yearlyPrice.trim().isNotEmpty()) {
            binding.tvOfferDetails.text = getString(R.string.free_trial_offer_details, yearlyPrice)
            binding.tvAmountYearly.text = yearlyPrice
        } else {
            binding.tvOfferDetails.text = getString(R.string.free_trial_offer_details, "$15.99")
            binding.tvAmountYearly.text = "$15.99"
        }

    }

    private fun setupClickListeners() {
        binding.icClose.setDebouncedOnClick {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click))
            // Unlike the back press, this path checks only fromVpnConnection and isShowingAd
            // before showing the interstitial.
            if (fromVpnConnection && !isShowingAd) ConnectionInterstitial.showInterstitialAd(this)
            triggerExitEvent()
            finish()
        }
        binding.layoutWeekly.setDebouncedOnClick {
            // The subscribe event is posted even when handleSubscriptionPurchase returns early
            // with a toast. If it throws, the trace is printed and no event is posted.
            try {
                handleSubscriptionPurchase(weekly, BillingViewModel.BASE_PLAN_CONNECT_BUTTON_WEEKLY, BillingViewModel.OFFER_WEEKLY_FREE_TRIAL)
                triggerSubscribeEvent(SubscriptionPlan.WEEKLY)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        binding.layoutMonthly.setDebouncedOnClick {
            try {
                handleSubscriptionPurchase(monthly, BillingViewModel.BASE_PLAN_CONNECT_BUTTON_MONTHLY, BillingViewModel.OFFER_MONTHLY_FREE_TRIAL)
                triggerSubscribeEvent(SubscriptionPlan.MONTHLY)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        binding.btnSubscribeNow.setDebouncedOnClick {
            try {
                handleSubscriptionPurchase(yearly, BillingViewModel.BASE_PLAN_CONNECT_BUTTON_YEARLY, BillingViewModel.OFFER_YEARLY_FREE_TRIAL)
                triggerSubscribeEvent(SubscriptionPlan.YEARLY)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun setupListeners() {
    }

    /**
     * Both the close button and the back press post this same event.
     */
    private fun triggerExitEvent() {
        postAnalytics("premium_connection_cross")
    }

    private fun triggerSubscribeEvent(plan: SubscriptionPlan) {
        // Plan values other than these three fall through without posting any event.
        when (plan) {
            SubscriptionPlan.WEEKLY -> postAnalytics("premium_connection_weekly")
            SubscriptionPlan.MONTHLY -> postAnalytics("premium_connection_monthly")
            SubscriptionPlan.YEARLY -> postAnalytics("premium_connection_yearly")
            else -> {}
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.parseColor("#EE811D")

        setContentView(binding.root)
        // A missing extra reads as false, so no interstitial is shown on exit.
        fromVpnConnection = intent.getBooleanExtra("source", false)
        shouldShowInterstitialAd = intent.getBooleanExtra("shouldShowInterstitialAd", false)

        // initViews runs before the click listeners are attached, so the observers already exist
        // when the first click can arrive.
        initViews()

        setupClickListeners()
        setupListeners()

        // Collecting purchases from viewmodel
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // falls below that state. The emitted values are discarded here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getPurchases().collect { }
            }
        }


        handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
