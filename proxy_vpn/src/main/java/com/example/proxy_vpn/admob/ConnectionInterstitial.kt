package com.example.proxy_vpn.admob

import android.app.Activity
import android.content.Context
import com.example.proxy_vpn.core.isShowingAd
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

/**
 * The interstitial loaded after a connection starts and shown when the user leaves the
 * after-connection paywall. One ad is held at a time.
 */
object ConnectionInterstitial {
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    /**
     * Nothing is loaded for premium users, for an empty adId (slot switched off), or while an ad
     * is already held or loading.
     */
    fun loadIntersAd(context: Context, adId: String) {
        if (PrefUtils.isAdsRemoved || adId.isEmpty() || interstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(context, adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                    interstitialAd = null
                    Timber.d("connection interstitial failed: ${adError.message}")
                }
            })
    }

    /**
     * Shows the held ad once; it is dropped after it closes or fails to show.
     */
    fun showInterstitialAd(activity: Activity) {
        val ad = interstitialAd ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                interstitialAd = null
                isShowingAd = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                interstitialAd = null
                isShowingAd = false
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowingAd = true
            }
        }
        ad.show(activity)
    }
}
