package com.example.proxy_vpn.presentation.fragments.home

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.admob.admob_rewarded1_ad_id
import com.example.proxy_vpn.admob.admob_rewarded2_ad_id
import com.example.proxy_vpn.admob.admob_rewarded3_ad_id
import com.example.proxy_vpn.presentation.widgets.dialogs.showLoadingDialogWithProgress
import kotlin.jvm.internal.Ref

internal class HandleConnectionStep(
    private val activity: FragmentActivity,
    private val isAlreadyConnected: Boolean,
    private val fragment: HomeFragment
) : (Int) -> Unit {

    override fun invoke(totalRewards: Int) {
        // One shared counter, so every callback created for this run reads and advances the same
        // count.
        val completedRewards = Ref.IntRef()

        // The three rewarded ad units available to the steps.
        val adIds = listOf(
            admob_rewarded1_ad_id, admob_rewarded2_ad_id, admob_rewarded3_ad_id
        )

        // The dialog is created first so its progress updater exists before any ad loads.
        // Its completion callback, run once every reward is collected, is given the step count and
        // whether a connection was already up.
        val (dialog, updateProgress) = activity.showLoadingDialogWithProgress(totalRewards,
            ConnectionRewardGranter(
                totalRewards = totalRewards,
                activity = activity,
                isAlreadyConnected = isAlreadyConnected,
                fragment = fragment
            )
        )

        loadNextAd(
            completedRewards, totalRewards, adIds, activity,
            updateProgress, dialog
        )
    }

    private fun loadNextAd(
        completedRewards: Ref.IntRef, totalRewards: Int,
        adIds: List<String>, activity: FragmentActivity,
        updateProgress: (Int) -> Unit, dialog: Dialog
    ) {
        // The top-level loader (LoadNextAd.kt) runs each step in turn.
        com.example.proxy_vpn.presentation.fragments.home.loadNextAd(
            activity, completedRewards, totalRewards, adIds, fragment, dialog, updateProgress
        )
    }
}
