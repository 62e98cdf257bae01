/*
 * Suspends while forwarding UI states, and a newer state cancels unfinished handling of the
 * previous one.
 */
package com.example.proxy_vpn.presentation.fragments.home

import kotlinx.coroutines.flow.collectLatest

private suspend fun HomeFragment.collectUiState() {
    viewModel.uiState.collectLatest(uiStateLatestAction(this))
}
