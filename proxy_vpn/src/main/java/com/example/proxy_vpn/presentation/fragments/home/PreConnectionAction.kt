/*
 * Requests the pre-connection status with ConnectionStatusHandler as the callback. It then shows
 * any cached disconnect interstitial if no other ad is on screen.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.core.isShowingAd

internal class PreConnectionAction(
    private val fragment: HomeFragment
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.getPreConnectionStatus(
            ConnectionStatusHandler(
                fragment = fragment
            )
        )

        if (!isShowingAd) {
            fragment.interstitialAdDisconnect?.show(fragment.requireActivity())
        }
    }
}
