/*
 * Keeps the browser screen's state in StateFlows: the tab list, the active tab, the tab count, the
 * chosen server and the proxy connection state. Each tab change writes through TabRepository on
 * the IO dispatcher and then calls fetchTabs, which reloads the list and the active tab so the
 * flows mirror stored data. The proxy controls do nothing until initProxyHelper has created a
 * helper. That helper reports back through onStateChange, which feeds proxyConnectionState.
 * History entries go straight to InsertHistoryUseCase.
 */
package com.example.proxy_vpn.presentation.browser.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.data.browser_proxy.ProxyHelper
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.data.local.entities.TabInfoEntity
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.example.proxy_vpn.domain.repository.TabRepository
import com.example.proxy_vpn.domain.uscases.InsertHistoryUseCase
import com.github.shadowsocks.preference.ServerModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class BrowserViewModel @Inject constructor(
    private val insertHistoryUseCase: InsertHistoryUseCase,
    private val serversRepository: ServersRepository,
    private val tabRepository: TabRepository
) : ViewModel(), ProxyStateListener {

    private var proxyHelper: ProxyHelper? = null

    /**
     * Starts as Disconnected until the helper reports a state through onStateChange.
     */
    private val _proxyConnectionState =
        MutableStateFlow<ProxyConnectionState>(ProxyConnectionState.Disconnected)
    val proxyConnectionState = _proxyConnectionState.asStateFlow()

    /**
     * Both updateTabCount and fetchTabs write this, so the last writer wins; for example, after
     * fetchTabs loads 3 tabs it holds 3 even if 5 was set just before.
     */
    private val _tabCount =
        MutableStateFlow(1)

    private val _selectedServer = MutableStateFlow<ServerModel?>(null)
    val selectedServer: StateFlow<ServerModel?> = _selectedServer.asStateFlow()

    private val _allTabs = MutableStateFlow<List<TabInfoEntity>>(emptyList())
    val allTabs = _allTabs.asStateFlow()

    /**
     * Takes the count from the size of the loaded list, so it matches allTabs after each refresh.
     * Any repository error is printed and dropped, and all three flows keep their previous values.
     */
    private fun fetchTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val allTabs = tabRepository.getAllTabs()
                _allTabs.emit(allTabs)
                val selectedTab = tabRepository.getActiveTab()
                _activeTab.emit(selectedTab)
                _tabCount.emit(allTabs.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getServers(hardRefresh: Boolean = false) = viewModelScope.launch {
        serversRepository.getServers(hardRefresh)
    }

    fun updateTabCount(count: Int) {
        _tabCount.value = count
    }

    fun getTabCount(): StateFlow<Int> = _tabCount


    private val _activeTab = MutableStateFlow<TabInfoEntity?>(null)
    val activeTab: StateFlow<TabInfoEntity?> = _activeTab.asStateFlow()


    fun insertTab(tab: TabInfoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            tabRepository.insertTab(tab)
            // Runs only after the repository call returns, so the refresh sees the new row.
            fetchTabs()
        }
    }

    fun updateTab(tab: TabInfoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            tabRepository.updateTab(tab)
            fetchTabs()
        }
    }


    fun deleteTab(tab: TabInfoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            tabRepository.deleteTab(tab)
            fetchTabs()
        }
    }

    fun deleteAllTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            tabRepository.deleteAllTabs()
            fetchTabs()
        }
    }


    suspend fun getAllTabs(): List<TabInfoEntity> = withContext(Dispatchers.IO) {
        tabRepository.getAllTabs()
    }

    fun getProxyHelper(): ProxyHelper? = proxyHelper

    fun updateSelectedServer(server: ServerModel) {
        _selectedServer.value = server
    }

    /**
     * Keeps the first helper created, and later calls reuse it, even from a new activity. Passing
     * this registers the view model as the listener whose onStateChange updates
     * proxyConnectionState.
     */
    fun initProxyHelper(activity: AppCompatActivity) {
        if (proxyHelper == null) {
            proxyHelper = ProxyHelper(activity, this)
        }
    }

    override fun onStateChange(state: ProxyConnectionState) {
        _proxyConnectionState.value = state
    }

    /**
     * Does nothing while proxyHelper is null; failures during start are printed, not rethrown.
     */
    fun startProxy() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                proxyHelper?.startProxy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike startProxy, this runs on the caller's thread and has no exception handling.
     */
    fun stopProxy() {
        proxyHelper?.stopRunner()
    }

    fun insertHistory(history: History) {
        viewModelScope.launch {
            // Logs the value the use case returns for the inserted entry.
            val id = insertHistoryUseCase(history)
            Timber.tag("BrowserViewModel").d("insertHistory: $id")
        }
    }
}
