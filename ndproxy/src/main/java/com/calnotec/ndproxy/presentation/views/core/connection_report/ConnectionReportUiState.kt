/*
 * Each variant carries one preformatted value for a single field of the connection report, and the
 * strings are shown as given. CurrentServer may hold a null server.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report

import com.calnotec.ndproxy.domain.model.ServerModel

sealed interface ConnectionReportUiState {
    data class dataUsed(val dataUsed: String) : ConnectionReportUiState
    data class timeElapsed(val timeElapsed: String) : ConnectionReportUiState
    data class ServerIP(val serverIp: String) : ConnectionReportUiState
    data class CurrentServer(val currentServer: ServerModel?) : ConnectionReportUiState
}
