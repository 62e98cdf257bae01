/*
 * Loads and shows app-open ads, and restarts the app from its starting screen after a long stay in
 * the background. Construction registers it for activity and process lifecycle callbacks. fetchAd
 * fills appOpenAd, and showAdIfAvailable shows it through AppOpenFullScreenCallback, which clears
 * it once the ad closes or fails to show. Pauses of the listed screens record a background time,
 * which the next resume compares against the threshold.
 */
package com.example.proxy_vpn.admob

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.proxy_vpn.core.isAnySystemDialogShown
import com.example.proxy_vpn.core.shouldShowInterstitialAd
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import timber.log.Timber

class AppOpenManager(private val application: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Updated on every start and resume and cleared only by destroyAd; showAdIfAvailable shows the
     * ad on this activity.
     */
    private var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    val shouldShowAd = true
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Keeps fetchAd from starting a second load while one is running; both load callbacks reset
     * it.
     */
    private var isLoadingAd = false
    var isAppInBackground = true
    /**
     * Stays zero until a listed screen first pauses, which keeps a first launch from counting as a
     * return.
     */
    private var appInBackgroundTime: Long = 0

    /**
     * Five seconds; a stay must exceed it, not merely equal it, to trigger a restart.
     */
    private val BACKGROUND_THRESHOLD = 5 * 1000L
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // AppOpenFullScreenCallback sets this to true once an app-open ad closes or fails to show.
        shouldShowInterstitialAd = false
        isAnySystemDialogShown = false
    }
    fun fetchAd() {
        // No load starts while an ad is held, while a load is running or while the device is
        // offline.
        if (isAdAvailable() || isLoadingAd || !application.isOnline()) {
            return
        }
        if (PrefUtils.isAdsRemoved) return
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                isLoadingAd = false
                Timber.d("splash appopen ad failed" + adError.message)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                isLoadingAd = false
            }
        }
        isLoadingAd = true
        AppOpenAd.load(application.applicationContext, admob_app_open_id, getAdRequest(), loadCallback!!)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    fun showAdIfAvailable(
        onDismissed: () -> Unit
    ) {
        // With no ad or no foreground activity nothing is shown and the caller moves on at once.
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null || activity == null) {
            onDismissed()
            return
        }
        // The callback clears appOpenAd and runs onDismissed when the ad closes or fails to show.
        ad.fullScreenContentCallback = AppOpenFullScreenCallback(this, onDismissed)
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (shouldPause(activity) && !PrefUtils.isAdsRemoved) {
            isAppInBackground = true
            appInBackgroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Recorded before the ads-removed return, so showAdIfAvailable still has the foreground
        // activity.
        currentActivity = activity
        if (PrefUtils.isAdsRemoved) {
            return
        }
        // Resuming an unlisted screen, or returning from a system dialog, cancels the pending
        // background state, so no restart follows.
        if (!shouldPause(activity) || isAnySystemDialogShown) {
            isAppInBackground = false
            isAnySystemDialogShown = false
        }
        if (isAppInBackground && appInBackgroundTime != 0L) {
            isAppInBackground = false
            // Example: a pause at 10000 ms and a resume at 16000 ms give 6000, above the
            // threshold, so the app restarts; a resume at 14000 would give 4000 and do nothing.
            val backgroundDuration = System.currentTimeMillis() - appInBackgroundTime
            // After a long enough stay in the background, restart from the starting screen
            if (backgroundDuration > BACKGROUND_THRESHOLD) {
                val currentActivity = this.currentActivity
                // Resuming into an ad activity skips the restart, and the background flag is
                // already cleared, so that stay is dropped.
                if (currentActivity == null || currentActivity is AdActivity) return
                Timber.d("AppOpenManager: starting StartingActivity")
                val intent = Intent(currentActivity, StartingActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                currentActivity.startActivity(intent)
                // finishAffinity closes this activity and those below it in the task; the zero
                // transition hides the switch animation.
                currentActivity.finishAffinity()
                currentActivity.finish()
                currentActivity.overridePendingTransition(0, 0)
            }
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    private fun shouldPause(activity: Activity): Boolean {
        return activity is SelectLanguageActivity ||
                activity is PremiumActivity ||
                activity is OnboardingActivity ||
                activity is MainActivity
    }
    fun destroyAd() {
        currentActivity = null
        appOpenAd = null
    }

    fun setShouldShowAd(shouldShow: Boolean) {
    }
}
