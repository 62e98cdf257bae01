/*
 * Thin view model for the server list screen that passes calls straight to the repository. It
 * exposes the repository's server list LiveData, wrapped in Result, and records the user's chosen
 * server.
 */
package com.example.proxy_vpn.presentation.fragments.servers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.github.shadowsocks.preference.ServerModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServersViewModel @Inject constructor(
    private val serversRepository: ServersRepository
) : ViewModel() {

    fun serversList(): LiveData<Result<List<ServerModel>>> = serversRepository.serversList()

    /**
     * Only stores the choice in the repository; starting a connection is not done here.
     */
    fun setSelectedServer(serverModel: ServerModel) {
        serversRepository.setSelectedServer(serverModel)
    }

}
