/*
 * Stores a freshly loaded disconnect interstitial on the fragment and attaches
 * DisconnectAdCallback, which clears it again after dismissal or a failed show.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.google.android.gms.ads.interstitial.InterstitialAd

internal class DisconnectAdLoadedAction(
    private val fragment: HomeFragment
) : (InterstitialAd) -> Unit {

    override fun invoke(interstitialAd: InterstitialAd) {
        fragment.interstitialAdDisconnect = interstitialAd
        interstitialAd.fullScreenContentCallback = DisconnectAdCallback(fragment)
    }
}
