package com.example.proxy_vpn.presentation.fragments.home

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref

/**
 * Loads the rewarded ad for the next step of a reward run; step n (0-based, the count of ads
 * already watched) uses adIds[n]. Once every step is done nothing more is loaded.
 */
internal fun loadNextAd(
    activity: FragmentActivity,
    completedRewards: Ref.IntRef,
    totalRewards: Int,
    adIds: List<String>,
    fragment: HomeFragment,
    dialog: Dialog,
    updateProgress: (Int) -> Unit
) {
    val step = completedRewards.element
    // RewardAdCallback.onAdDismissedFullScreenContent calls this after every ad, the last too.
    if (step >= totalRewards) return
    RewardedAd.load(activity, adIds[step], AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            LoadNextAdAction(
                completedRewards, fragment, updateProgress,
                activity, totalRewards, adIds, dialog
            ).invoke(ad)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            LoadNextAdErrorHandler(fragment, activity, dialog).invoke(adError)
        }
    })
}
