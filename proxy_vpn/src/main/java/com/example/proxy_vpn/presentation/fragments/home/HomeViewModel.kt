package com.example.proxy_vpn.presentation.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.helper.ConnectionTime
import com.example.proxy_vpn.domain.model.ConnectionStatus
import com.example.proxy_vpn.domain.model.Stats
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import com.github.shadowsocks.utils.DataTransferModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The VPN connection state of MainActivity, shared by its fragments (activity scope). The screens
 * send commands through [connectionStatus], which VpnActivityHelper carries out; the helper
 * reports the engine's state back through [updateState] and [updateTime].
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val serversRepository: ServersRepository
) : ViewModel() {

    /**
     * The connection as the home screen shows it; starts Disconnected.
     */
    private val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Disconnected)
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * HomeUiState.Time values with the session timer text.
     */
    private val _timeState = MutableSharedFlow<HomeUiState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val timeState: SharedFlow<HomeUiState> = _timeState.asSharedFlow()

    /**
     * Commands for VpnActivityHelper: NEW_CONNECTION, STOP_CONNECTION, RECONNECT, ERROR. Not
     * replayed, so a command runs once.
     */
    private val _connectionStatus = MutableSharedFlow<ConnectionStatus>(extraBufferCapacity = 8)
    val connectionStatus: SharedFlow<ConnectionStatus> = _connectionStatus.asSharedFlow()

    /**
     * The last state the engine reported.
     */
    private val _status = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val status: StateFlow<ConnectionStatus> = _status.asStateFlow()

    /**
     * The last session timer text the engine reported.
     */
    private val _stats = MutableStateFlow(Stats(connectionTime = ""))
    val stats: StateFlow<Stats> = _stats.asStateFlow()

    private val _selectedProxyServer = MutableLiveData<ServerModel?>(PrefUtils.selectedProfile)
    val selectedProxyServer: LiveData<ServerModel?> = _selectedProxyServer

    private val connectionFromServers = MutableStateFlow(false)

    /**
     * The connection state known before the next action: set by VpnActivityHelper (after binding,
     * on a refused permission, on a timeout) and by [updateState].
     */
    var preConnectionStatus: ConnectionStatus = ConnectionStatus.DISCONNECTED

    /**
     * The server the next connection uses.
     */
    var currentSelectedServer: ServerModel? = PrefUtils.selectedProfile
        private set

    lateinit var lastConnectedServer: ServerModel

    private val statusJobs = mutableListOf<Job>()

    /**
     * Keeps the selection in step with the loaded list: a server that is still listed is refreshed
     * from it, and without a usable selection the first (fastest) server the user may use is
     * taken.
     */
    private val serversObserver = Observer<Result<List<ServerModel>>> { result ->
        if (result is Result.Success) onServersLoaded(result.data)
    }

    init {
        serversRepository.serversList().observeForever(serversObserver)
    }

    override fun onCleared() {
        serversRepository.serversList().removeObserver(serversObserver)
        super.onCleared()
    }

    fun getServers(hardRefresh: Boolean): Job = viewModelScope.launch {
        serversRepository.getServers(hardRefresh = hardRefresh)
    }

    fun updateServer(serverModel: ServerModel) {
        currentSelectedServer = serverModel
        serversRepository.setSelectedServer(serverModel)
        _selectedProxyServer.postValue(serverModel)
    }

    fun isServerSelected(): Boolean = currentSelectedServer != null

    fun connect() {
        _connectionStatus.tryEmit(ConnectionStatus.NEW_CONNECTION)
    }

    fun stopConnection() {
        _connectionStatus.tryEmit(ConnectionStatus.STOP_CONNECTION)
    }

    fun isConnectionFromServers(): Flow<Boolean> = connectionFromServers.asStateFlow()

    fun setConnectionFromServers(fromServers: Boolean) {
        connectionFromServers.value = fromServers
    }

    /**
     * Passes the current state to callback at once.
     */
    fun getPreConnectionStatus(callback: (HomeUiState) -> Unit) {
        callback(preConnectionStatus.toUiState())
    }

    /**
     * Passes the current state to a suspending callback, run in this view model's scope; the job
     * ends with [cancelJobs] or when the view model is cleared.
     */
    fun getPreConnectionStatusSuspended(callback: suspend (HomeUiState) -> Unit) {
        val state = preConnectionStatus.toUiState()
        statusJobs.removeAll { it.isCompleted }
        statusJobs += viewModelScope.launch { callback(state) }
    }

    /**
     * The engine's state as VpnHelper maps it. A failure also sends ERROR to the helper, which
     * stops whatever was started.
     */
    fun updateState(connectionStatus: ConnectionStatus) {
        preConnectionStatus = connectionStatus
        _status.value = connectionStatus
        when (connectionStatus) {
            ConnectionStatus.CONNECTED -> _uiState.value = HomeUiState.Connected
            ConnectionStatus.CONNECTING -> _uiState.value = HomeUiState.Connecting
            ConnectionStatus.DISCONNECTED -> _uiState.value = HomeUiState.Disconnected
            ConnectionStatus.ERROR -> {
                _uiState.value = HomeUiState.ConnectionFailed
                _connectionStatus.tryEmit(ConnectionStatus.ERROR)
            }

            else -> {}
        }
    }

    fun updateTime(connectionTime: ConnectionTime) {
        _stats.value = Stats(connectionTime = connectionTime.duration)
        _timeState.tryEmit(HomeUiState.Time(connectionTime.duration))
    }

    /**
     * The session's totals as the engine reports them; the connection report reads them.
     */
    fun updateDataUsed(stats: TrafficStats) {
        serversRepository.setDataUsed(DataTransferModel(download = stats.rxTotal, upload = stats.txTotal))
    }

    /**
     * Cancels the pending status callbacks, which hold on to the screen that asked.
     */
    fun cancelJobs() {
        statusJobs.forEach { it.cancel() }
        statusJobs.clear()
    }

    private fun onServersLoaded(servers: List<ServerModel>) {
        if (servers.isEmpty()) return
        val current = currentSelectedServer
        val listed = current?.let { selected -> servers.firstOrNull { it.ipaddress == selected.ipaddress } }
        if (listed != null) {
            if (listed != current) updateServer(listed)
        } else {
            val firstUsable = servers.firstOrNull { !it.isPremium }
            firstUsable?.let { updateServer(it) }
        }
    }

    private fun ConnectionStatus.toUiState(): HomeUiState = when (this) {
        ConnectionStatus.CONNECTED -> HomeUiState.Connected
        ConnectionStatus.CONNECTING -> HomeUiState.Connecting
        ConnectionStatus.ERROR -> HomeUiState.ConnectionFailed
        else -> HomeUiState.Disconnected
    }
}
