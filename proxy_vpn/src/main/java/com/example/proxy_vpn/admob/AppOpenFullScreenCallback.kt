/*
 * Reacts to an app-open ad's full-screen events for AppOpenManager. Showing the ad sets the shared
 * isShowingAd flag. Dismissal or a failed show drops the manager's ad, runs onDismissed and
 * enables interstitials.
 */
package com.example.proxy_vpn.admob

import com.example.proxy_vpn.core.shouldShowInterstitialAd
import com.example.proxy_vpn.core.isShowingAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(
    private val manager: AppOpenManager,
    private val onDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Dropping the ad lets the next fetchAd load another, since fetchAd returns early while an
        // ad is held.
        manager.appOpenAd = null
        isShowingAd = false
        onDismissed()
        shouldShowInterstitialAd = true
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        onDismissed()
        manager.appOpenAd = null
        shouldShowInterstitialAd = true
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        isShowingAd = true
    }

}
