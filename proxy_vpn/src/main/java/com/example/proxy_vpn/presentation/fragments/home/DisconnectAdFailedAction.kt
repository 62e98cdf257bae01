/*
 * When the disconnect interstitial fails to load, clears the fragment's cached ad so nothing stale
 * is shown later.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.google.android.gms.ads.LoadAdError

internal class DisconnectAdFailedAction(
    private val fragment: HomeFragment
) : (LoadAdError) -> Unit {

    override fun invoke(loadAdError: LoadAdError) {
        fragment.interstitialAdDisconnect = null
    }
}
