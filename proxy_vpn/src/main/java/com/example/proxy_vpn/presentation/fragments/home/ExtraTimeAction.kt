/*
 * Handles an extra-time request. If the device is online and no extra-time interstitial is cached,
 * it starts loading one with a success action and a failure action. Both actions hide the progress
 * bar, show the extra-time text and enable the button, but only success caches the ad. The
 * fragment's countdown timer is then started on the same views.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.admob.admob_interstitial_id_timer
import com.example.proxy_vpn.admob.loadAdmobInterstitial
import com.example.proxy_vpn.core.extensions.isOnline
import com.google.android.material.button.MaterialButton

internal class ExtraTimeAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment
) : (TextView, MaterialButton, ProgressBar) -> Unit {

    override fun invoke(tvExtraTime: TextView, gotItButton: MaterialButton, progressBar: ProgressBar) {


        // Skipped when offline or when an ad is already held, so a cached ad is not replaced by a
        // second load.
        if (activity.isOnline() && fragment.interstitialAdExtraTime == null) {
            loadAdmobInterstitial(
                activity,
                admob_interstitial_id_timer,
                ExtraTimeAdLoadedAction(
                    fragment = fragment,
                    progressBar = progressBar,
                    tvExtraTime = tvExtraTime,
                    gotItButton = gotItButton
                ),
                ExtraTimeAdFailedAction(
                    progressBar = progressBar,
                    tvExtraTime = tvExtraTime,
                    gotItButton = gotItButton,
                    fragment = fragment
                )
            )
        }

        // The timer starts in every case, whether or not a load was requested.
        fragment.startCountdownTimer(tvExtraTime, gotItButton, progressBar)
    }
}
