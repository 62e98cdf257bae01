/*
 * Caches a loaded extra-time interstitial on the fragment and attaches ExtraTimeAdCallback, which
 * clears the ad after dismissal or a failed show. It then swaps the progress bar for the
 * extra-time text and enables the button.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.widget.ProgressBar
import android.widget.TextView
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.visible
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton

internal class ExtraTimeAdLoadedAction(
    private val fragment: HomeFragment,
    private val progressBar: ProgressBar,
    private val tvExtraTime: TextView,
    private val gotItButton: MaterialButton,
) : (InterstitialAd) -> Unit {

    override fun invoke(interstitialAd: InterstitialAd) {
        fragment.interstitialAdExtraTime = interstitialAd
        interstitialAd.fullScreenContentCallback = ExtraTimeAdCallback(fragment)
        // These view changes match ExtraTimeAdFailedAction, so the screen ends the same whether or
        // not an ad loaded.
        progressBar.invisible()
        tvExtraTime.visible()
        gotItButton.isEnabled = true
    }
}
