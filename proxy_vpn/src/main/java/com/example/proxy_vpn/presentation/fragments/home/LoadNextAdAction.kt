/*
 * Handles one loaded rewarded ad in the connection reward sequence. It attaches a RewardAdCallback
 * that carries the shared step counter, ad ids, dialog and progress updater. It then shows the ad
 * unless another ad is already on screen.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.core.isShowingAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class LoadNextAdAction(
    private val completedRewards: Ref.IntRef,
    private val fragment: HomeFragment,
    private val updateProgress: (step: Int) -> Unit,
    private val activity: FragmentActivity,
    private val totalRewards: Int,
    private val adIds: List<String>,
    private val dialog: Dialog
) : (RewardedAd) -> Unit {

    override fun invoke(ad: RewardedAd) {
        // completedRewards counts finished steps, so the step now loading is element + 1; with 0
        // completed, it logs step 1.
        Timber.d("ConnectRewards: ad loaded for step ${completedRewards.element + 1}")
        ad.fullScreenContentCallback = RewardAdCallback(
            completedRewards, updateProgress,
            activity, totalRewards,
            adIds, fragment, dialog
        )

        // When another ad is on screen, this ad is not shown, and its callback stays attached but
        // does not fire.
        if (!isShowingAd) {
            ad.show(fragment.requireActivity()) {
                Timber.d("ConnectRewards: Reward received for step ${completedRewards.element + 1}")
            }
        }
    }
}
