package com.example.proxy_vpn.presentation.fragments.home

/**
 * Handles fetching the pre-connection status and delegating UI updates to the fragment.
 */
internal class PreConnectionStatusFetcher(
    private val fragment: HomeFragment
) {
    /**
     * Fetches the pre-connection status from the ViewModel and updates the UI
     * through [HomeFragment] for every emitted state.
     */
    suspend fun fetch() {
        // Each state the view model passes to this callback goes straight to updateUi, in the
        // order received.
        fragment.viewModel.getPreConnectionStatusSuspended { state ->
            fragment.updateUi(state)
        }
    }
}
