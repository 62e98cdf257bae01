/*
 * Reacts to full-screen ad events in a multi-ad reward sequence. The counter is a mutable
 * Ref.IntRef handed on to loadNextAd, so each increment is seen by the next step. On dismissal the
 * counter is raised, reported through updateProgress and the next ad is loaded. The global
 * isShowingAd flag is set while an ad is shown and cleared on dismissal. A show failure dismisses
 * the dialog instead.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.app.Dialog
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.core.isShowingAd
import com.example.proxy_vpn.presentation.widgets.dialogs.safeDismiss
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Handles ad lifecycle events and transitions in the connection reward flow.
 */
class RewardAdCallback(
    private val completedRewards: Ref.IntRef,
    private val updateProgress: (Int) -> Unit,
    private val activity: FragmentActivity,
    private val totalRewards: Int,
    private val adIds: List<String>,
    private val fragment: HomeFragment,
    private val dialog: Dialog
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Steps are logged counting from one: with element 0 this logs step 1, then element
        // becomes 1 and updateProgress receives 1.
        Timber.d("ConnectRewards: Ad dismissed for step ${completedRewards.element + 1}")
        isShowingAd = false
        completedRewards.element++
        updateProgress(completedRewards.element)
        // Load the next ad in the sequence
        loadNextAd(activity, completedRewards, totalRewards, adIds, fragment, dialog, updateProgress)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // The counter is not advanced here, so a failed ad counts toward no reward.
        Timber.e("ConnectRewards: Failed to show ad: ${adError.message}")
        Toast.makeText(fragment.requireContext(), "Failed to show ad.", Toast.LENGTH_SHORT).show()
        activity.safeDismiss(dialog) // Dismiss dialog on ad show failure
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Timber.d("ConnectRewards: Ad is showing for step ${completedRewards.element + 1}")
        isShowingAd = true
    }
}
