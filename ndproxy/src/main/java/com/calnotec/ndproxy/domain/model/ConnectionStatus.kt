/*
 * A closed set of singleton values. Because the interface is sealed, a when over ConnectionStatus
 * can cover every case without else.
 */
package com.calnotec.ndproxy.domain.model

sealed interface ConnectionStatus {
    data object CONNECTED : ConnectionStatus
    data object CONNECTING : ConnectionStatus
    data object DISCONNECTED : ConnectionStatus
    data object ERROR : ConnectionStatus
    data object UNKNOWN : ConnectionStatus
    data object NewConnection : ConnectionStatus
    data object Reconnect : ConnectionStatus
    data object StopConnection : ConnectionStatus
}
