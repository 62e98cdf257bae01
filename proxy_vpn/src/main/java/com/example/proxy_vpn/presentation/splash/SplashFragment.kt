/*
 * Runs the splash screen: it asks for ad consent, loads an interstitial or app open ad, holds the
 * screen on a countdown, then starts the next activity and finishes the host. onViewCreated calls
 * initializeFragment, whose consent callback picks a 12-second ad timer or a 3-second plain timer.
 * The 12-second timer tries to show the ad on its ticks, and handleNavigation runs either when an
 * ad closes or when a timer finishes. onPause cancels the timer and onResume starts a new one,
 * using the consent and shown-ad flags to pick which. The shared flag shouldShowInterstitialAd
 * decides which ad type is loaded and shown.
 */
package com.example.proxy_vpn.presentation.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.applovin.sdk.AppLovinPrivacySettings
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.NativeAd
import com.example.proxy_vpn.admob.admob_interstitial_id_splash
import com.example.proxy_vpn.admob.admob_native_id_languages
import com.example.proxy_vpn.admob.loadAdmobInterstitial
import com.example.proxy_vpn.admob.requestConsentForm
import com.example.proxy_vpn.core.isShowingAd
import com.example.proxy_vpn.core.shouldShowInterstitialAd
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.isAlive
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.utils.DateManager
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentSplashBinding
import com.example.proxy_vpn.di.CatProxy
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity
import com.example.proxy_vpn.presentation.premium.FreeTrialActivity
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {
    // Binding and ViewModel
    private lateinit var binding: FragmentSplashBinding
    private val viewModel: SplashViewModel by viewModels()

    // Ad-related properties
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set to true only inside the consent callback; onResume needs it before it picks the
     * 12-second timer.
     */
    private var isConsentCompleted = false
    /**
     * True from the consent request until its callback runs, so onResume starts no timer while the
     * form may be on screen.
     */
    private var isConsentPending = false
    /**
     * Set as soon as an ad is shown, so a later onResume takes the 3-second timer instead of
     * waiting for another ad.
     */
    private var isAnyAdShown = false

    // Timer for managing countdown
    private var splashTimer: CountDownTimer? = null

    // Lifecycle: onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Lifecycle: onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAlive()) return
        initializeFragment()
    }

    // Lifecycle: onResume
    override fun onResume() {
        super.onResume()
        // While the consent form is pending no timer starts: the consent callback starts one, so
        // a user who takes longer than the short timer to answer is not navigated away.
        if (!isAlive() || isConsentPending) return
        // Once an ad has been shown, or ads are removed, resuming always takes the short timer.
        if (!isAnyAdShown && isConsentCompleted && !PrefUtils.isAdsRemoved){
            startCountDownTimer()
        }else{
            startPremiumCountDownTimer()
        }
    }

    // Lifecycle: onPause
    override fun onPause() {
        super.onPause()
        // The timer is dropped while paused so it cannot tick or navigate in the background;
        // onResume starts a new one from its full length.
        cancelTimer()
    }

    // Lifecycle: onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the view, so a recreated view can again use the ad timer on
        // resume.
        isAnyAdShown = false
        cancelTimer()
    }

    // Lifecycle: onDestroy
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity().application as? CatProxy)?.appOpen?.destroyAd()
    }

    /**
     * Initializes the fragment.
     * Sets up ad consent, loading, and navigation behavior.
     */
    private fun initializeFragment() {
        if (!isAlive()) return
        postAnalytics(requireActivity(), "splash_screen")
        // Resets the counter held in the companion object each time the splash sets itself up.
        extraTimeClickCounter = 0

        // Set default language if not already set
        if (PrefUtils.selectedLanguage == null) {
            PrefUtils.selectedLanguage = viewModel.getDefaultLanguage()
        }

        Timber.d("isOnline = ${requireContext().isOnline()}")
        // Offline devices and users with ads removed skip consent and ads and go straight to the
        // 3-second timer.
        if (requireContext().isOnline() && !PrefUtils.isAdsRemoved) {
            // Request consent form
            isConsentPending = true
            requestConsentForm(requireActivity()) {
                isConsentPending = false
                isConsentCompleted = true
                // The callback receives no answer from the form, so these three SDK calls always
                // pass the same fixed consent values.
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(requireContext(), 1)
                VunglePrivacySettings.setGDPRStatus(true, "1.0.0")
                AppLovinPrivacySettings.setHasUserConsent(true, requireContext())
                // If the fragment is no longer alive, this returns without loading ads or starting
                // a timer.
                if (!isAlive()) return@requestConsentForm

                // Load native ad if necessary
                if (!viewModel.isLanguageShown() && requireContext().isOnline() && !PrefUtils.isAdsRemoved) {
                    NativeAd.loadAd(requireActivity(), admob_native_id_languages)
                }

                // Load ads based on conditions
                if (requireContext().isOnline() && !PrefUtils.isAdsRemoved) {
                    // The interstitial flag is checked before the remote app open switch, so the
                    // app open ad is used only when the flag is false.
                    when {
                        shouldShowInterstitialAd -> {
                            if (PrefUtils.isSplashInterstitialAllowedFromRemoteConfig){
                                Timber.d("SplashFragment: splash interstitial ad load")
                                loadAdmobInterstitial(
                                    context = requireActivity(),
                                    interstitialID = admob_interstitial_id_splash,
                                    onAdLoaded = {
                                        interstitialAd = it
                                        Timber.d("SplashFragment: splash interstitial ad loaded")
                                    },
                                    onAdFailed = {
                                        interstitialAd = null
                                        Timber.d("SplashFragment: splash interstitial ad failed: ${it.message}")
                                    }
                                )
                                // The timer starts at once without waiting for the load; the ad is
                                // shown on a later tick only if it has loaded by then.
                                startCountDownTimer()
                            }else{
                                startPremiumCountDownTimer()
                            }

                        }

                        PrefUtils.isAppOpenAllowedFromRemoteConfig -> {
                            (requireActivity().application as? CatProxy)?.let {
                                Timber.d("SplashFragment: splash app open ad load")
                                it.appOpen?.fetchAd()
                            }
                            startCountDownTimer()
                        }

                        else -> {
                            // Sets the shared flag, so any later run of this when takes the
                            // interstitial branch instead.
                            shouldShowInterstitialAd = true
                            startPremiumCountDownTimer()
                        }
                    }
                } else {
                    startPremiumCountDownTimer()
                }
            }
        } else {
            startPremiumCountDownTimer()
        }
        handleBackPressed()
    }

    /**
     * Starts the countdown timer for the splash screen.
     */
    private fun startCountDownTimer() {
        Timber.d("SplashFragment: startCountDownTimer called!")
        cancelTimer()
        // The timer runs 12000 ms and ticks every 1000 ms. Ticks at about 12000, 11000 and 10000
        // ms left do nothing. From about 9000 ms left, roughly 3 seconds in, each tick tries to
        // show the ad. If no ad is ready before the end, onFinish navigates after about 12
        // seconds.
        splashTimer = object : CountDownTimer(12000, 1000) {
            override fun onFinish() {
                if (!isAlive()) return
                binding.animationViewLoading.hide()
                handleNavigation(requireActivity())
            }

            override fun onTick(millisUntilFinished: Long) {
                Timber.d("SplashFragment: millisUntilFinished: $millisUntilFinished")
                if (!isAlive()) {
                    cancelTimer()
                    return
                }
                // Both show methods do nothing when their ad has not loaded, so the attempt
                // repeats on each remaining tick.
                if (millisUntilFinished <= 9000){
                    if (!shouldShowInterstitialAd){
                        showAppOpenAd()
                    }else{
                        // Navigation runs from the ad callback, after the ad is dismissed or fails
                        // to show.
                        showInterstitialAd {
                            if (!isAlive()) return@showInterstitialAd
                            handleNavigation(requireActivity())
                        }
                    }
                }

            }
        }
        splashTimer?.start()
    }

    private fun startPremiumCountDownTimer() {
        Timber.d("SplashFragment: startPremiumCountDownTimer called!")
        cancelTimer()
        // A plain 3-second wait; its ticks only check that the fragment is still alive.
        splashTimer = object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                if (!isAlive()) return
                binding.animationViewLoading.hide()
                handleNavigation(requireActivity())
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!isAlive()) {
                    cancelTimer()
                    return
                }
            }
        }
        splashTimer?.start()
    }

    /**
     * Cancels the active countdown timer.
     */
    private fun cancelTimer() {
        // Nulling the field after cancel lets the start methods and lifecycle callbacks call this
        // at any time without knowing whether a timer exists.
        splashTimer?.cancel()
        splashTimer = null
    }

    private fun handleBackPressed() {
        if (!isAlive()) return
        // The callback is tied to this fragment's lifecycle. Back closes every activity in the
        // task only while the splash is the current destination. Elsewhere the press is taken and
        // nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (findNavController().currentDestination?.id == R.id.splashFragment) {
                requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Navigates to the appropriate screen based on application state.
     */
    internal fun handleNavigation(activity: Activity) {
        if (!isAlive()) return

        // Any exception during navigation is printed and swallowed, leaving the splash screen in
        // place.
        try {
            // Checks run in order: offer, language, onboarding, then main. With a day offset of 2,
            // an offer last shown on day 1 and ads not removed, the free trial opens even if no
            // language has been chosen yet.
            when {
                shouldShowOffer() && !PrefUtils.isAdsRemoved -> {
                    Timber.d("SplashFragment: show premium screen")
                    navigateToFreeTrial(activity)
                }
                !viewModel.isLanguageShown() -> {
                    Timber.d("SplashFragment: show languages screen")
                    navigateToLanguageSelection(activity)
                }
                !viewModel.isOnboardingShown() -> {
                    Timber.d("SplashFragment: show onboarding screen")
                    navigateToOnboarding(activity)
                }
                else -> {
                    Timber.d("SplashFragment: show main screen")
                    navigateToMainActivity(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToFreeTrial(activity: Activity) {
        val intent = Intent(activity, FreeTrialActivity::class.java).apply {
            // The launch carries a boolean extra "from_splash" set to true.
            putExtra("from_splash", true)
        }
        activity.startActivity(intent)
        // Each navigation finishes the host activity, so back from the next screen does not return
        // to the splash.
        activity.finish()
    }

    private fun navigateToLanguageSelection(activity: Activity) {
        activity.startActivity(Intent(activity, SelectLanguageActivity::class.java))
        activity.finish()
    }

    private fun navigateToOnboarding(activity: Activity) {
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
        activity.finish()
    }

    private fun navigateToMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    private fun shouldShowOffer(): Boolean {
        val dayOffset = DateManager.getDayOffset()
        // 1..<5 covers offsets 1 to 4. For example, offset 3 with a last shown day of 2 gives
        // true, a last shown day of 3 gives false, and offsets 0 or 5 always give false.
        return dayOffset in 1..<5 && PrefUtils.getLastShownOfferDay() < dayOffset
    }

    /**
     * Shows an app open ad if available.
     */
    private fun showAppOpenAd() {
        if (!isAlive()) return
        (requireActivity().application as? CatProxy)?.let {
            // Nothing happens unless an app open ad is loaded; the next timer tick tries again.
            if (it.appOpen?.appOpenAd != null) {
                Timber.d("SplashFragment: show app open ad")
                isAnyAdShown = true
                // The timer is stopped so onFinish cannot navigate while the ad is up; the ad's
                // completion callback navigates instead.
                cancelTimer()
                it.appOpen?.showAdIfAvailable {
                    if (!isAlive()) return@showAdIfAvailable
                    handleNavigation(requireActivity())
                }
            }
        }
    }

    /**
     * Shows an interstitial ad if available.
     */
    private fun showInterstitialAd(onDismissed: () -> Unit) {
        if (!isAlive()) return
        interstitialAd?.let {
            // Dismissal and failure to show both call onDismissed, so navigation goes ahead either
            // way. Only dismissal clears the stored ad.
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onDismissed()
                    interstitialAd = null
                    // isShowingAd is a shared flag that is true from the impression or show event
                    // until the ad closes or fails.
                    isShowingAd = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onDismissed()
                    isShowingAd = false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isShowingAd = true
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    isShowingAd = true
                }
            }
            // isAnyAdShown is set right after the show call, before any of the callbacks above
            // have run.
            interstitialAd?.show(requireActivity())
            isAnyAdShown = true
        }
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by all instances; this file only resets
         * it.
         */
        var extraTimeClickCounter = 0
    }
}
