/*
 * Follows the extra-time interstitial through its time on screen. It sets the shared isShowingAd
 * flag while the ad is up. It clears both the flag and the fragment's cached ad once the ad is
 * dismissed or fails to show.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.core.isShowingAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ExtraTimeAdCallback(private val fragment: HomeFragment) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Clearing the reference lets ExtraTimeAction load a new ad next time, since it only loads
        // while this field is null.
        fragment.interstitialAdExtraTime = null
        isShowingAd = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        fragment.interstitialAdExtraTime = null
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
