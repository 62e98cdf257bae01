/*
 * Builds the premium button handler from the current UI state. While connecting it shows an
 * in-progress toast. Otherwise it navigates to premium, tagged with its source.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.toast

internal fun HomeFragment.premiumOrConnectingAction(): (HomeUiState) -> Unit = { homeUiState ->
    if (homeUiState == HomeUiState.Connecting) {
        activity?.let { safeActivity ->
            toast(safeActivity, getString(R.string.connection_in_progress))
        }
    } else {
        navigateToPremium("from_premium_button")
    }
}
