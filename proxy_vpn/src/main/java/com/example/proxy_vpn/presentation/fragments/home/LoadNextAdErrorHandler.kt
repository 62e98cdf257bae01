/*
 * Reacts to a failed ad load in the reward flow: it logs the error, shows its message in a short
 * toast and dismisses the flow's dialog through safeDismiss.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.app.Dialog
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.presentation.widgets.dialogs.safeDismiss
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

/**
 * Handles errors that occur during the ad loading process.
 */
internal class LoadNextAdErrorHandler(
    private val fragment: HomeFragment,
    private val activity: FragmentActivity,
    private val dialog: Dialog
) : (LoadAdError) -> Unit {

    override fun invoke(error: LoadAdError) {
        Timber.e("ConnectRewards: Failed to load ad: ${error.message}")
        Toast.makeText(fragment.requireContext(), "Failed to load ad: ${error.message}", Toast.LENGTH_SHORT).show()
        // No further ad is requested here, so the sequence ends at this step.
        activity.safeDismiss(dialog) // Dismiss dialog on ad load failure
    }
}
