/*
 * Loads connection statistics for the report screen and pushes them to the UI in a fixed order
 * through the base view model's updateUi. Each value becomes its own ReportUiState variant: server
 * first, then elapsed time, then data used.
 */
package com.example.proxy_vpn.presentation.fragments.report

import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.example.proxy_vpn.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val serversRepository: ServersRepository
) : BaseViewModel<ReportUiState>() {

    /**
     * Returns the launched Job so a caller can cancel or await it; the coroutine is also cancelled
     * with viewModelScope. A 10 ms suspension separates each of the three updates.
     */
    fun getStats(): Job = viewModelScope.launch {
        updateUi(ReportUiState.CurrentServer(serversRepository.getLastConnectedServer()))
        delay(10)
        updateUi(ReportUiState.TimeElapsed(serversRepository.getElapsedTime()))
        delay(10)
        updateUi(ReportUiState.DataUsed(serversRepository.getDataUsed()))
    }
}
