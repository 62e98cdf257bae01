package com.example.proxy_vpn.presentation.fragments.home

import androidx.fragment.app.FragmentActivity
import com.example.proxy_vpn.data.remote.postAnalytics
import com.github.shadowsocks.extensions.formatToTime
import com.github.shadowsocks.preference.PrefUtils
import timber.log.Timber

/**
 * Grants free VPN time after the reward ads have been watched and connects
 * if the VPN is not already connected.
 */
internal class ConnectionRewardGranter(
    private val totalRewards: Int,
    private val activity: FragmentActivity,
    private val isAlreadyConnected: Boolean,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Reward duration depends on the number of rewards
        PrefUtils.freeVpnTime += when (totalRewards) {
            // Milliseconds are added to the remaining balance, e.g. two rewards add 7,200,000 ms;
            // any other count adds nothing.
            1 -> 30 * 60 * 1000 // 30 minutes
            2 -> 2 * 60 * 60 * 1000 // 2 hours
            // 86,400,000 ms still fits in an Int.
            3 -> 24 * 60 * 60 * 1000 // 24 hours
            else -> 0
        }
        PrefUtils.lastRewardTime = System.currentTimeMillis() // Save the reward timestamp
        activity.postAnalytics("got_reward_time") // Log analytics
        Timber.d("Congratulations, you have got ${PrefUtils.freeVpnTime.formatToTime()} free VPN time.")

        // Connect to VPN if not already connected
        if (!isAlreadyConnected) {
            // An existing connection is left as it is and only gets the extra time.
            fragment.viewModel.connect()
        }
    }
}
