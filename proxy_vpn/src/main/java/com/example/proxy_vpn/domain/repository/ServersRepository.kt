package com.example.proxy_vpn.domain.repository

import androidx.lifecycle.LiveData
import com.example.proxy_vpn.core.utils.Result
import com.github.shadowsocks.preference.ServerModel
import com.github.shadowsocks.utils.DataTransferModel

interface ServersRepository {
    /**
     * Loads the server list into [serversList]: from the servers API when hardRefresh is true or
     * nothing is stored yet, otherwise from the local database. Switches to IO itself.
     */
    suspend fun getServers(hardRefresh: Boolean)

    /**
     * The latest list, ordered fastest first, wrapped in Result (Loading while a fetch runs).
     */
    fun serversList(): LiveData<Result<List<ServerModel>>>

    /**
     * Stores the server the VPN side uses from now on.
     */
    fun setSelectedServer(serverModel: ServerModel)

    /**
     * The server of the last connection, or null when none was ever selected.
     */
    suspend fun getLastConnectedServer(): ServerModel?

    /**
     * The length of the current or last VPN session as "HH : MM : SS".
     */
    suspend fun getElapsedTime(): String

    /**
     * Bytes received (download) and sent (upload) through the tunnel in the current or last VPN
     * session, as the engine last reported them.
     */
    suspend fun getDataUsed(): DataTransferModel

    /**
     * Keeps the session's totals for [getDataUsed].
     */
    fun setDataUsed(dataUsed: DataTransferModel)
}
