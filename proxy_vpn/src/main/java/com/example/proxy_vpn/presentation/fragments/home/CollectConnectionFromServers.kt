/*
 * Suspends while collecting the view model's servers-connection flag. On each true value it clears
 * the flag and starts connection handling, first showing a no-internet dialog when offline.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.presentation.widgets.dialogs.showNoInternetConnectionDialog
import timber.log.Timber

internal suspend fun HomeFragment.collectConnectionFromServers() {
    viewModel.isConnectionFromServers().collect { fromServers ->
        Timber.d("IAP: isConnectionFromServers = $fromServers")
        if (fromServers) {
            // The flag is cleared before handling starts, so each true value leads to a single
            // handling.
            viewModel.setConnectionFromServers(false)
            // Nothing happens when the fragment has no activity.
            activity?.let { safeActivity ->
                if (isOnline(safeActivity)) {
                    handleConnectionStates(safeActivity)
                } else {
                    // When the dialog's callback runs, it retries the same handling.
                    safeActivity.showNoInternetConnectionDialog { handleConnectionStates(safeActivity) }
                }
            }
        }
    }
}
