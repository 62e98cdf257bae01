/*
 * Reports a banner load to the shared BannerAd state: on success it publishes this view as
 * bannerAdView, and on either outcome it clears isLoading and passes true or false to the current
 * result callback.
 */
package com.example.proxy_vpn.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(private val adView: AdView) : AdListener() {
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        BannerAd.isLoading = false
        BannerAd.result?.invoke(false)
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
        BannerAd.bannerAdView = adView
        BannerAd.isLoading = false
        BannerAd.result?.invoke(true)
    }

    override fun onAdOpened() {
    }
}
