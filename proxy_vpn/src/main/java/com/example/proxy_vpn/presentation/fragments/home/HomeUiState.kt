/*
 * Models the updates the home screen can receive: value-carrying states for IP address, connection
 * time, error message and selected server, plus fixed connection-status singletons.
 */
package com.example.proxy_vpn.presentation.fragments.home

import com.github.shadowsocks.preference.ServerModel

sealed class HomeUiState {
    data class IpAddress(val ipAddress: String) : HomeUiState()
    data class Time(val connectionTime: String) : HomeUiState()
    data class Error(val message: String) : HomeUiState()
    /**
     * The server may be null, meaning no server is selected.
     */
    data class ServerSelected(val serverModel: ServerModel?) : HomeUiState()
    object Connected : HomeUiState()
    object Disconnected : HomeUiState()
    object Connecting : HomeUiState()
    object ConnectionFailed : HomeUiState()
}
