/*
 * Sealed set of single-field UI states for the report screen, so each update carries exactly one
 * value the screen can match on with an exhaustive when.
 */
package com.example.proxy_vpn.presentation.fragments.report

import com.github.shadowsocks.preference.ServerModel
import com.github.shadowsocks.utils.DataTransferModel

sealed class ReportUiState {
    /**
     * The server is nullable, so the screen must handle the case where the repository has no last
     * connected server.
     */
    data class CurrentServer(val currentServer: ServerModel?) : ReportUiState()
    data class TimeElapsed(val timeElapsed: String) : ReportUiState()
    data class DataUsed(val dataUsed: DataTransferModel) : ReportUiState()
    data class ServerIP(val serverIp: String) : ReportUiState()
}
