/*
 * Passes each collected UiState's data to the fragment's updateUi and logs it. When the state
 * carries no data, it passes a generic Error state instead.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.example.proxy_vpn.presentation.base.UiState
import timber.log.Timber

internal class HomeStateCollector(private val fragment: HomeFragment) {

    suspend fun collect(state: UiState<HomeUiState>) {
        val data = state.data
        if (data == null) {
            fragment.updateUi(HomeUiState.Error("Error"))
        } else {

            Timber.d("UI_State: $data")
            fragment.updateUi(data)
        }
    }
}
