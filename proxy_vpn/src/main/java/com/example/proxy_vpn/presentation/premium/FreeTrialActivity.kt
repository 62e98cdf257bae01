/*
 * Shows a subscription offer screen whose layout, status bar colour, headline, price text and
 * purchase plan all depend on DateManager.getDayOffset(), with day 1 further split by
 * freeTrialKey. onCreate picks the layout, binds the views, wires the close and subscribe buttons,
 * starts observing BillingViewModel and installs the back handler, in that order. Product details
 * from the view model pass through getProductDetailsBasedOnSource into assignPackages, which
 * writes the price text and stores selectedPackage for a later purchase. A purchase starts only
 * after the connectivity, billing connection, active subscription and selectedPackage checks pass.
 * Once the purchase is acknowledged, acknowledgeCallback stops Core's service and restarts
 * MainActivity in a cleared task.
 */
package com.example.proxy_vpn.presentation.premium

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.ProductDetails
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.freeTrialKey
import com.example.proxy_vpn.core.extensions.formatFreeTrialFooter
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.setDebouncedOnClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.utils.DateManager
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects viewModel during super.onCreate, so no member may use it before that call in
 * onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class FreeTrialActivity : Hilt_FreeTrialActivity() {

    /**
     * All five views are bound in initViews, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvOfferDetails: TextView
    private lateinit var tvFreeTrial: TextView
    private lateinit var tvFooter: TextView
    private lateinit var btnSubscribeNow: TextView
    private lateinit var icClose: ImageView

    /**
     * Only the product details observer sets this, so it stays null until the matching product
     * arrives, and handleSubscriptionPurchase refuses to buy while it is null.
     */
    private var selectedPackage: ProductDetails? = null
    /**
     * Mirrors hasActiveSubs from the view model, with null treated as false.
     */
    private var doesHaveCurrentPurchase: Boolean = false

    @Inject
    lateinit var viewModel: BillingViewModel

    /**
     * Writes the offer price into tvOfferDetails for day offsets 1 to 4 and leaves it untouched
     * for any other day. Each day looks up one base plan and offer pair, the same pair
     * handleSubscriptionPurchase later buys, so the price shown matches the plan charged. When the
     * lookup returns null, the hard-coded price string for that day is formatted in instead.
     */
    private fun assignPackages(productDetails: ProductDetails) {
        val dayOffset = DateManager.getDayOffset()
        when (dayOffset) {
            1 -> {
                // freeTrialKey values 0 and 1 select the 3-day and 7-day trial offers. Any other
                // value passes no offerId, so the first offer on the base plan is priced.
                val offer1 = when (freeTrialKey) {
                    0 -> getPriceForOffer(productDetails, "splash-yearly", "3day-free-trial")
                    1 -> getPriceForOffer(productDetails, "splash-yearly", "7day-free-trial")
                    else -> getPriceForOffer(productDetails, "splash-yearly")
                }
                Timber.d("IAP: selected offer1 = $offer1")
                if (offer1 != null) {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, offer1)
                } else {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, "$29.99")
                }
            }

            2 -> {
                val offer2 = getPriceForOffer(
                    productDetails,
                    "returning-splash-yearly",
                    "25-free-trial"
                )
                Timber.d("IAP: selected offer2 = $offer2")
                if (offer2 != null) {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, offer2)
                } else {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, "$21.99")
                }
            }

            3 -> {
                val offer3 = getPriceForOffer(
                    productDetails,
                    "returning-splash-yearly",
                    "35-free-trial"
                )
                Timber.d("IAP: selected offer3 = $offer3")
                if (offer3 != null) {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, offer3)
                } else {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, "$19.99")
                }
            }

            4 -> {
                val offer4 = getPriceForOffer(
                    productDetails,
                    "returning-splash-yearly",
                    "50-free-trial"
                )
                Timber.d("IAP: selected offer4 = $offer4")
                if (offer4 != null) {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, offer4)
                } else {
                    tvOfferDetails.text = getString(R.string.free_trial_offer_details, "$14.99")
                }
            }
        }
    }

    /**
     * Returns the first paid phase of the chosen offer as "currency amount", or null when the
     * product has no subscription offers, no offer matches, or every phase is free. For example,
     * phases of [0 micros free trial, 29 990 000 micros USD] skip the zero phase and give 29990000
     * / 1000000.0 = 29.99, so "USD 29.99". A price of 30 000 000 micros prints as "USD 30.0"
     * because the Double is not formatted.
     */
    private fun getPriceForOffer(
        productDetails: ProductDetails,
        basePlanId: String,
        offerId: String? = null
    ): String? {

        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails ?: return null

        // Find the offer that matches the given basePlanId and optionally offerId
        val selectedOffer =
            subscriptionOfferDetails.firstOrNull { it.basePlanId == basePlanId && (offerId == null || it.offerId == offerId) }
                ?: return null

        // Extract the pricing phases from the selected offer
        val pricingPhases = selectedOffer.pricingPhases ?: return null

        val pricingPhaseList = pricingPhases.pricingPhaseList ?: return null

        // Find the first non-zero pricing phase
        val price =
            pricingPhaseList.firstOrNull { it.priceAmountMicros > 0 }?.priceAmountMicros?.div(
                1_000_000.0
            ) ?: return null
        // Repeats the same search used for the price, so the currency always comes from the same
        // paid phase.
        val currencyCode =
            pricingPhaseList.firstOrNull { it.priceAmountMicros > 0 }?.priceCurrencyCode
                ?: return null

        // Return the formatted price
        return "$currencyCode $price"
    }

    /**
     * Day 1 uses the first-visit product and every other day uses the returning one. A missing key
     * yields null, and the observer then leaves the screen unchanged.
     */
    private fun getProductDetailsBasedOnSource(productDetailsMap: Map<String, ProductDetails>): ProductDetails? {

        return if (DateManager.getDayOffset() == 1) {
            productDetailsMap["dec24_splash_yearly"]
        } else {
            productDetailsMap["dec24_returning_splash_yearly"]
        }
    }

    /**
     * Back follows the same rule as the close icon: on day 1, if the language screen has not yet
     * been shown it goes there first, otherwise it goes to MainActivity without clearing the task.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.isLanguageShown() && DateManager.getDayOffset() == 1) {
                    navigateToLanguageSelection()
                } else {
                    navigateToMainActivity(close = false)
                }
            }
        })
    }

    /**
     * The checks run in order, and each failure shows a toast and returns: no network, billing not
     * connected (null counts as not connected), an existing active subscription, then product
     * details not yet loaded.
     */
    private fun handleSubscriptionPurchase() {
        if (isOnline(this@FreeTrialActivity).not()) {
            toast(this@FreeTrialActivity, getString(R.string.no_internet_connection))
            return
        }
        if (viewModel.isBillingConnected().value != true) {
            resources?.getString(R.string.failed_to_connect)?.let {
                toast(
                    this@FreeTrialActivity,
                    it
                )
            }
            return
        }

        if (doesHaveCurrentPurchase) {
            resources?.getString(R.string.subscription_already_purchased)?.let {
                toast(
                    this@FreeTrialActivity,
                    it
                )
            }
            return
        }

        // Get selected package details
        val selectedPackage = selectedPackage ?: run {
            toast(this@FreeTrialActivity, getString(R.string.failed_to_connect))
            return
        }

        // Determine base plan ID and offer ID
        val (basePlanID, offerID) = when (DateManager.getDayOffset()) {
            1 -> when (freeTrialKey) {
                0 -> "splash-yearly" to "3day-free-trial"
                1 -> "splash-yearly" to "7day-free-trial"
                else -> "splash-yearly" to null
            }

            2 -> "returning-splash-yearly" to "25-free-trial"

            3 -> "returning-splash-yearly" to "35-free-trial"

            4 -> "returning-splash-yearly" to "50-free-trial"

            else -> null to null
        }

        // Buy subscription if all checks pass
        if (basePlanID != null) {
            viewModel.buySubscription(selectedPackage, basePlanID, offerID, this)
        } else {
            toast(this@FreeTrialActivity, getString(R.string.failed_to_connect))
        }
    }

    /**
     * Needs setContentView from setupLayout to have run first, since every lookup targets the
     * chosen layout.
     */
    private fun initViews() {
        tvOfferDetails = findViewById(R.id.tvOfferDetails)
        tvFreeTrial = findViewById(R.id.tvFreeTrial)
        tvFooter = findViewById(R.id.tvFooter)
        btnSubscribeNow = findViewById(R.id.btnSubscribeNow)
        icClose = findViewById(R.id.icClose)

        // Only day 1 varies the headline: key 2 blanks it, matching the offer-less plan in
        // assignPackages, and unknown keys fall back to the 3-day text. Days 2 to 4 always show
        // the 3-day text.
        if (DateManager.getDayOffset() == 1) {
            Timber.d("RemoteConfig: free trial key= $freeTrialKey")
            when (freeTrialKey) {
                0 -> tvFreeTrial.text = getString(R.string._3_days_free_trial)
                1 -> tvFreeTrial.text = getString(R.string._7_days_free_trial)
                2 -> tvFreeTrial.text=""
                else -> tvFreeTrial.text = getString(R.string._3_days_free_trial)
            }
        } else
            tvFreeTrial.text = getString(R.string._3_days_free_trial)

        tvFooter.formatFreeTrialFooter(
            onPrivacyClick = {
                Utils.openPrivacyPolicy(this@FreeTrialActivity)
            },
            onTermsClick = {
                Utils.openTermsAndConditions(this@FreeTrialActivity)
            }
        )
    }

    private fun navigateToLanguageSelection() {
        val intent = Intent(this, SelectLanguageActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * close=true clears the whole task so that MainActivity becomes the only activity, which
     * happens after a purchase. close=false just starts it on top, and finish removes this screen
     * either way.
     */
    private fun navigateToMainActivity(close: Boolean) {
        val mainActivity = Intent(this, MainActivity::class.java)
        if (close) mainActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mainActivity)
        finish()
    }

    /**
     * The purchases flow is collected only while the activity is at least STARTED, and collection
     * restarts each time the activity returns to that state. Each emission marks ads as removed
     * when the list is non-empty, treating null as empty.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getPurchases().collect { purchaseList ->
                    Timber.d("IAP: purchaseList = $purchaseList")
                    PrefUtils.isAdsRemoved = purchaseList?.isNotEmpty() ?: false
                }
            }
        }

        // These LiveData observers are bound to this activity's lifecycle, so they need no
        // cancelling. Product details arrive as a map keyed by product id.
        lifecycleScope.launch {
            viewModel.getProductDetails().observe(this@FreeTrialActivity) { productDetails ->
                getProductDetailsBasedOnSource(productDetails!!)?.let {
                    assignPackages(it)
                    selectedPackage = it
                }
            }
            viewModel.hasActiveSubs.observe(this@FreeTrialActivity) { hasActiveSub ->
                doesHaveCurrentPurchase = hasActiveSub == true
            }
            viewModel.isBillingConnected().observe(this@FreeTrialActivity) { isConnected ->
                if (isConnected.not()) {
                    toast(
                        this@FreeTrialActivity,
                        getString(R.string.failed_to_connect_to_billing_server)
                    )
                }
            }
            // Replaces any earlier callback on the view model. Once a purchase is acknowledged, it
            // stops Core's service and opens MainActivity in a fresh task.
            viewModel.acknowledgeCallback = { billingResult ->
                Core.stopService()
                navigateToMainActivity(true)
            }
        }
    }

    private fun setupClickListeners() {
        icClose.setDebouncedOnClick {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click))
            if (!viewModel.isLanguageShown() && DateManager.getDayOffset() == 1) {
                navigateToLanguageSelection()
            } else {
                navigateToMainActivity(close = false)
            }
        }

        // Exceptions from the purchase path are printed and swallowed, so a failed click leaves
        // the screen open.
        btnSubscribeNow.setDebouncedOnClick {
            try {
                handleSubscriptionPurchase()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps day offsets 1 to 4 to a status bar colour and a layout, where #00FFFFFF has zero alpha
     * and so is fully transparent. Any other day finishes the activity, yet the day is still
     * recorded through setLastShownOfferDay.
     */
    private fun setupLayout() {
        val deviceSet = mapOf(
            1 to Pair("#EE811D", R.layout.activity_free_trial),
            2 to Pair("#EE811D", R.layout.activity_free_trial2),
            3 to Pair("#20264D", R.layout.activity_free_trial3),
            4 to Pair("#00FFFFFF", R.layout.activity_free_trial4)
        )

        val day = DateManager.getDayOffset()
        val selectedDevice = deviceSet[day]

        if (selectedDevice != null) {
            window.statusBarColor = Color.parseColor(selectedDevice.first)
            setContentView(selectedDevice.second)
        } else {
            finish()
        }

        PrefUtils.setLastShownOfferDay(day)
    }

    /**
     * The order matters: the layout must exist before views are bound, and views must be bound
     * before listeners and observers write to them. The back callback is added last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        initViews()
        setupClickListeners()
        observeViewModel()
        handleBackPress()
    }

    /**
     * Clears the splash premium first-visit flag whenever this activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        PrefUtils.setSplashPremiumFirstVisit(false)
    }
}
