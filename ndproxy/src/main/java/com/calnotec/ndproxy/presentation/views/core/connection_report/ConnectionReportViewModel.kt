/*
 * Builds the connection report screen's state and records that the report was shown. getStats
 * reads four values from ServersRepository in a fixed order and sends each to updateUi as its own
 * ConnectionReportUiState object, with 10 ms delays between them. setConnectionReportShown stores
 * STOP_TYPE_REPORT_SHOWN as the connection stop type.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report

import androidx.lifecycle.viewModelScope
import com.calnotec.ndproxy.app.STOP_TYPE_REPORT_SHOWN
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ConnectionReportViewModel @Inject constructor(
    private val serversRepository: ServersRepository
) : BaseViewModel<ConnectionReportUiState>() {

    /**
     * Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun setConnectionReportShown() = viewModelScope.launch {
        serversRepository.setConnectionStopType(STOP_TYPE_REPORT_SHOWN)
    }

    /**
     * Each repository call finishes before its state is sent and the next call starts, so if the
     * scope is cancelled midway, only the earlier values reach the UI.
     */
    fun getStats() = viewModelScope.launch {
        updateUi(
            ConnectionReportUiState.CurrentServer(
                serversRepository.getLastConnectedServer()
            )
        )
        delay(10L)
        updateUi(
            ConnectionReportUiState.timeElapsed(
                serversRepository.getElapsedTime()
            )
        )
        delay(10L)
        updateUi(
            ConnectionReportUiState.dataUsed(
                serversRepository.getDataUsed()
            )
        )
        delay(10L)
        updateUi(
            ConnectionReportUiState.ServerIP(
                serversRepository.getConnectedServerIp()
            )
        )
    }
}
