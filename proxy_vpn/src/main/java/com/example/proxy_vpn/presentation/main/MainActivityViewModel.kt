/*
 * Runs the repository's server fetch on the IO dispatcher inside viewModelScope, so the fetch
 * continues across configuration changes and is cancelled when the view model is cleared.
 */
package com.example.proxy_vpn.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.domain.repository.ServersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val serversRepository: ServersRepository
) : ViewModel() {
    /**
     * The returned Job is the only handle on this launch, and MainActivity ignores it.
     */
    fun getServers(hardRefresh: Boolean) = viewModelScope.launch(Dispatchers.IO) {

        serversRepository.getServers(hardRefresh = hardRefresh)
    }
}
