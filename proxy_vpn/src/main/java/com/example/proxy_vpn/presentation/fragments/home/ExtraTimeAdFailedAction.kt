/*
 * When the extra-time interstitial fails to load, logs the error and clears the cached ad. It
 * restores the same view state that ExtraTimeAdLoadedAction sets on success.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.widget.ProgressBar
import android.widget.TextView
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.visible
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.button.MaterialButton
import timber.log.Timber

internal class ExtraTimeAdFailedAction(
    private val progressBar: ProgressBar,
    private val tvExtraTime: TextView,
    private val gotItButton: MaterialButton,
    private val fragment: HomeFragment

    ) : (LoadAdError) -> Unit {

    override fun invoke(loadAdError: LoadAdError) {
        // Hiding the spinner and enabling the button let the user go on even though no ad is
        // available.
        progressBar.invisible()
        tvExtraTime.visible()
        gotItButton.isEnabled = true
        Timber.e(loadAdError.message)
        fragment.interstitialAdExtraTime = null
    }
}
