package com.example.proxy_vpn.admob

import android.content.Context

import com.google.android.gms.ads.AdView

object BannerAd {
    var bannerAdView: AdView? = null

    /**
     * The property is exposed as a plain static field to Java callers.
     */
    @JvmField
    var isLoading: Boolean = false

    var result: ((Boolean) -> Unit)? = null

    fun Context.loadBannerAd(adId: String) {
    }
}
