/*
 * Models what the connect screen can show: formatted traffic stats, an IP address, the chosen
 * server and each connection phase, as one sealed type so a when over it can be exhaustive.
 */
package com.calnotec.ndproxy.presentation.views.core.connect

import com.calnotec.ndproxy.domain.model.ServerModel

sealed interface ConnectUiState {
    data class Stats(
        val connectionTime: String,
        val uploadSpeed: String,
        val downSpeed: String
    ) : ConnectUiState

    data class IpAddress(val ipAddress: String) : ConnectUiState

    /**
     * The server model is nullable, so a consumer must handle this state arriving with no server.
     */
    data class ServerSelected(val serverModel: ServerModel?) : ConnectUiState

    data object Connected : ConnectUiState

    data object Connecting : ConnectUiState

    data object Disconnected : ConnectUiState

    data object ConnectionFailed : ConnectUiState
}
