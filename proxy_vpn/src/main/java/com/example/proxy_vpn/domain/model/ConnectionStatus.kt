/*
 * Eight named connection states; no entry carries extra data.
 */
package com.example.proxy_vpn.domain.model

enum class ConnectionStatus {
    NEW_CONNECTION,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    CONNECTING,
    UNKNOWN,
    STOP_CONNECTION,
    RECONNECT,
}
