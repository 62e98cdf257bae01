package com.example.proxy_vpn.presentation.fragments.home

/**
 * Applies each home state to the fragment's views.
 */
internal fun uiStateLatestAction(fragment: HomeFragment): suspend (HomeUiState) -> Unit = { state ->
    fragment.updateUi(state)
}
