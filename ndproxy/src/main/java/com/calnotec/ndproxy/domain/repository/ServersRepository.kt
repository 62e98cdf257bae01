/*
 * Declares the proxy client's server data contract: fetching and listing servers, looking up the
 * client IP, and tracking the selected and last connected server. It also covers usage figures,
 * elapsed time, theme and connection stop type.
 */
package com.calnotec.ndproxy.domain.repository

import androidx.lifecycle.LiveData
import com.calnotec.ndproxy.domain.model.IpAddressModel
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.utilz.Result
import kotlinx.coroutines.flow.Flow

interface ServersRepository {
    /**
     * Returns nothing, so callers get server data through serversList rather than from this call.
     */
    suspend fun getServers(updateSelectedServer: Boolean)
    /**
     * Emits the stored or looked-up IP as a success; a second value may follow the first.
     */
    suspend fun getIpAddress(isConnected: Boolean): Flow<Result<IpAddressModel>>
    fun serversList(): LiveData<Result<List<ServerModel>>>

    suspend fun sendFeedBack(message: String)

    fun setSelectedServer(serverModel: ServerModel)

    /**
     * Returns Unit, so this call hands no server back to its caller.
     */
    fun getSelectedServer()

    fun getDataUsed(): String
    fun getElapsedTime(): String

    fun isServerSelected(): Boolean

    fun isConnectionElapsedTimeValid(): Boolean

    fun getConnectedServerIp(): String

    fun setSelectedTheme(selectedTheme: Int)

    fun getSelectedTheme(): Int

    /**
     * Suspends on write, while the matching read in stopType is synchronous.
     */
    suspend fun setConnectionStopType(type: Int)

    fun stopType(): Int

    fun getSelectedProxyServer(): LiveData<ServerModel>

    /**
     * May return null, so callers must handle the case where no server is recorded.
     */
    fun getLastConnectedServer(): ServerModel?
}
