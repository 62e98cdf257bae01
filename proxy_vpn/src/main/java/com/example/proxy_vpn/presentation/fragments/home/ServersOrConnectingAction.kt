/*
 * Builds the servers entry handler from the current UI state. While connecting it shows an
 * in-progress toast instead of navigating. Otherwise it opens the servers screen, but only while
 * attached to an activity.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.openFragment
import com.example.proxy_vpn.core.extensions.toast

private fun HomeFragment.serversOrConnectingAction(): (HomeUiState) -> Unit = { homeUiState ->
    if (homeUiState == HomeUiState.Connecting) {
        activity?.let { safeActivity ->
            toast(safeActivity, getString(R.string.connection_in_progress))
        }
    } else {
        activity?.let { safeActivity ->
            openFragment(safeActivity, R.id.serversFragment, true)
        }
    }
}
