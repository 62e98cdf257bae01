package com.example.proxy_vpn.admob

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object BannerAd {
    var bannerAdView: AdView? = null

    /**
     * The property is exposed as a plain static field to Java callers.
     */
    @JvmField
    var isLoading: Boolean = false

    var result: ((Boolean) -> Unit)? = null

    /**
     * Loads an adaptive banner into a new AdView; BannerAdListener keeps it in bannerAdView and
     * reports the outcome to result. While a load is running a second request is dropped, and its
     * caller gets that load's result through the shared result slot.
     */
    fun Context.loadBannerAd(adId: String) {
        if (isLoading) return
        isLoading = true
        val adView = AdView(this)
        adView.setAdSize(AdaptiveAds(this).getAdSize())
        adView.adUnitId = adId
        adView.adListener = BannerAdListener(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
