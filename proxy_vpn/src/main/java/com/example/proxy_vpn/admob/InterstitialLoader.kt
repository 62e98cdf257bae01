/*
 * Wraps InterstitialAd.load in two lambdas: it requests one ad with a default AdRequest and
 * forwards the loaded ad to onAdLoaded or the LoadAdError to onAdFailed.
 */
package com.example.proxy_vpn.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads one interstitial and hands it, or the load error, to the caller.
 */
fun loadAdmobInterstitial(
    context: Activity,
    interstitialID: String,
    onAdLoaded: (InterstitialAd) -> Unit,
    onAdFailed: (LoadAdError) -> Unit
) {
    // Nothing is held here, so each call starts a new load and the caller keeps the returned ad.
    InterstitialAd.load(context, interstitialID, AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                onAdLoaded(ad)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdFailed(adError)
            }
        })
}
