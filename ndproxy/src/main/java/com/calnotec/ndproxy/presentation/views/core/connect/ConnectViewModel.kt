/*
 * Keeps one connection-status flow that the connect button moves between requested states, and
 * relays that status and traffic stats to the screen as ConnectUiState updates. connect() toggles
 * the state: from CONNECTING, CONNECTED or NewConnection it emits StopConnection, and from
 * DISCONNECTED, UNKNOWN or StopConnection it emits NewConnection. Other code feeds actual states
 * in through updateState and setPreConnectionStatus, and traffic figures through updateStats.
 * Nothing reaches the UI until getStatus and getStats start their collectors; each call restarts
 * its own job, and cancelJobs stops both. Server, theme, IP and feedback requests pass straight to
 * ServersRepository.
 */
package com.calnotec.ndproxy.presentation.views.core.connect

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calnotec.ndproxy.app.CONNECTION_REPORT_CALLED
import com.calnotec.ndproxy.app.STOP_TYPE_REPORT_NOT_SHOWN
import com.calnotec.ndproxy.domain.model.ConnectionStatus
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.model.Stats
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ConnectViewModel @Inject constructor(
    private val serversRepository: ServersRepository,
) : BaseViewModel<ConnectUiState>() {

    /**
     * Obtained from the repository once, when the view model is constructed.
     */
    val selectedProxyServer: LiveData<ServerModel> = serversRepository.getSelectedProxyServer()

    /**
     * Starts at UNKNOWN, which getStatus shows as Disconnected. A StateFlow drops a value equal to
     * the current one, so emitting the same state again does not reach collectors.
     */
    private val connectionStatusStateFlow = MutableStateFlow<ConnectionStatus>(ConnectionStatus.UNKNOWN)
    val connectionStatus: StateFlow<ConnectionStatus> = connectionStatusStateFlow.asStateFlow()

    /**
     * Placeholder strings give a collector a zeroed time and speeds before the first updateStats
     * call.
     */
    private val statsStateFlow = MutableStateFlow(
        Stats("00 : 00 : 00", "0 b/s", "0 b/s")
    )
    /**
     * The jobs are kept so that a repeated getStats or getStatus call can cancel the earlier
     * collector; otherwise each UI update would be sent once per running job.
     */
    private var statsJob: Job? = null
    private var statusJob: Job? = null

    /**
     * Returns the launched Job; the repository call runs in viewModelScope and is cancelled with
     * it.
     */
    fun getServers(updateSelectedServer: Boolean) =
        viewModelScope.launch {
            serversRepository.getServers(updateSelectedServer)

        }

    fun getIpAddress() = viewModelScope.launch {
        // The connected flag is read once, when the coroutine starts; later status changes do not
        // rerun the lookup.
        val connected = connectionStatusStateFlow.value == ConnectionStatus.CONNECTED
        serversRepository.getIpAddress(
            connected
        ).collectFlow { ipAddress ->
            updateUi(
                ConnectUiState.IpAddress(
                    ipAddress.ipAddress
                )
            )
        }
    }

    fun getStatus() {
        statusJob?.cancel()
        statusJob = null
        statusJob = viewModelScope.launch {
            // A new StateFlow collector receives the current value at once, so the UI is synced as
            // soon as collection starts. StopConnection, NewConnection and Reconnect fall into the
            // empty else branch and leave the UI unchanged.
            connectionStatus.collect {
                when (it) {
                    ConnectionStatus.CONNECTING -> {
                        updateUi(ConnectUiState.Connecting)
                    }

                    ConnectionStatus.CONNECTED -> {
                        updateUi(ConnectUiState.Connected)

                    }

                    ConnectionStatus.DISCONNECTED -> {
                        updateUi(ConnectUiState.Disconnected)
                    }

                    ConnectionStatus.ERROR -> {
                        updateUi(ConnectUiState.ConnectionFailed)
                    }

                    // UNKNOWN shows as Disconnected, as getPreConnectionStatus reports it.
                    ConnectionStatus.UNKNOWN -> {
                        updateUi(ConnectUiState.Disconnected)
                    }

                    else -> {

                    }
                }

            }
        }

    }

    fun getStats() {
        statsJob?.cancel()
        statsJob = null
        statsJob = viewModelScope.launch {
            // Only the latest Stats value is kept, so a slow collector skips intermediate values
            // rather than queueing them.
            statsStateFlow.collect {
                updateUi(
                    ConnectUiState.Stats(
                        it.connectionTime, it.uploadSpeed, it.downSpeed
                    )
                )
            }
        }

    }

    fun connect() {
        viewModelScope.launch {
            Log.d(
                "TAG",
                "connect:" + connectionStatus.value + " "
            )
            // For example, DISCONNECTED emits NewConnection; a second tap before updateState
            // reports progress sees NewConnection and emits StopConnection. ERROR and Reconnect
            // reach the empty else branch, so a tap in those states does nothing.
            when (connectionStatus.value) {
                is ConnectionStatus.CONNECTING -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.StopConnection)
                }

                ConnectionStatus.CONNECTED -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.StopConnection)
                }

                is ConnectionStatus.NewConnection -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.StopConnection)
                }

                is ConnectionStatus.DISCONNECTED -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.NewConnection)

                }

                ConnectionStatus.UNKNOWN -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.NewConnection)

                }

                ConnectionStatus.StopConnection -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.NewConnection)
                }

                else -> {

                }
            }

        }
    }

    fun stopConnection() = viewModelScope.launch {
        connectionStatusStateFlow.emit(ConnectionStatus.StopConnection)
    }

    fun reconnect() =
        viewModelScope.launch {
            connectionStatusStateFlow.emit(ConnectionStatus.Reconnect)
        }

    fun updateState(connectionState: ConnectionStatus) {
        // tryEmit on a MutableStateFlow always succeeds without suspending, so this can be called
        // from plain callbacks.
        connectionStatusStateFlow.tryEmit(connectionState)
    }

    fun setPreConnectionStatus(status: ConnectionStatus) =
        viewModelScope.launch {
            // Only CONNECTING, DISCONNECTED and CONNECTED are copied into the flow; any other
            // status passed in is ignored.
            when (status) {
                ConnectionStatus.CONNECTING -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.CONNECTING)
                }

                ConnectionStatus.DISCONNECTED -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.DISCONNECTED)
                }

                ConnectionStatus.CONNECTED -> {
                    connectionStatusStateFlow.emit(ConnectionStatus.CONNECTED)
                }

                else -> {

                }
            }

        }

    fun getPreConnectionStatus(status: (state: ConnectUiState) -> Unit) = viewModelScope.launch {
        // Reads the current value once and reports it through the callback instead of updating the
        // UI state. StopConnection is reported as Connected. ERROR, NewConnection and Reconnect
        // invoke nothing.
        when (connectionStatusStateFlow.value) {
            ConnectionStatus.CONNECTING -> {
                status.invoke(ConnectUiState.Connecting)
            }

            ConnectionStatus.CONNECTED -> {
                status.invoke(ConnectUiState.Connected)

            }

            ConnectionStatus.DISCONNECTED -> {
                status.invoke(ConnectUiState.Disconnected)

            }

            ConnectionStatus.UNKNOWN -> {
                status.invoke(ConnectUiState.Disconnected)
            }

            ConnectionStatus.StopConnection -> {
                status.invoke(ConnectUiState.Connected)

            }

            else -> {

            }
        }

    }

    fun updateStats(stats: Stats) {
        // Non-suspending, like updateState; getStats forwards the value only while its collector
        // is running.
        statsStateFlow.tryEmit(stats)
    }

    fun getSelectedTheme() = serversRepository.getSelectedTheme()

    fun setSelectedTheme(selectedTheme: Int) {
        serversRepository.setSelectedTheme(selectedTheme)
    }

    fun shouldNavigateToConnectionReport(): Boolean {
        val stopType = serversRepository.stopType()
        // All four conditions must hold. The stop type must be STOP_TYPE_REPORT_NOT_SHOWN, and the report flag must still
        // be unset.
        return stopType == STOP_TYPE_REPORT_NOT_SHOWN && connectionStatusStateFlow.value == ConnectionStatus.DISCONNECTED &&
                serversRepository.isConnectionElapsedTimeValid() && !CONNECTION_REPORT_CALLED
    }

    fun getSelectedServer() {
        serversRepository.getSelectedServer()
    }

    fun sendFeedback(message: String) = viewModelScope.launch {
        serversRepository.sendFeedBack(message)
    }

    override fun onCleared() {
        super.onCleared()
        // cancelJobs stops both collectors and clears their references.
        cancelJobs()
    }

    fun isServerSelected(): Boolean {
        return serversRepository.isServerSelected()
    }

    /**
     * After cancelling, getStatus and getStats can start fresh collectors, because both references
     * are now null.
     */
    fun cancelJobs() {
        try {
            statsJob?.cancel()
            statusJob?.cancel()
            statsJob = null
            statusJob = null
        } catch (e: Exception) {

        }
    }
}
