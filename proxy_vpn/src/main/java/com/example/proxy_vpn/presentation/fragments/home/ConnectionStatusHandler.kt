/*
 * Turns a pre-connection status into a connect request on the fragment's view model.
 */
package com.example.proxy_vpn.presentation.fragments.home

internal class ConnectionStatusHandler(
    private val fragment: HomeFragment
) : (HomeUiState) -> Unit {

    override fun invoke(status: HomeUiState) {
        // Any other status, Error included, triggers connect.
        if (status == HomeUiState.Disconnected) {

            return
        } else {

            fragment.viewModel.connect()
        }
    }
}
