/*
 * Waits 200 ms, then opens the split tunneling screen if the fragment still has an activity.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.openFragment
import kotlinx.coroutines.delay

private suspend fun HomeFragment.openSplitTunnelingAfterDelay() {
    delay(200)
    activity?.let { safeActivity ->
        openFragment(safeActivity, R.id.splitTunnelingFragment, true)
    }
}
