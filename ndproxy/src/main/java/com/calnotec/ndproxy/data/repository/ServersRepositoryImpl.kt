/*
 * Keeps the proxy server list and the user's connection settings in step across a remote API, a
 * local database and key-value preferences. getServers fetches the list, upserts it into the
 * database and drops stored rows the API no longer returns. It then decrypts each server's fields
 * and pings it before publishing the list through a LiveData, and it falls back to the stored rows
 * when the request fails. The selected server lives both in preferences and in a second LiveData:
 * writes go to preferences first and are then read back into the LiveData. The other methods read
 * or write single preference keys, format stored counters, resolve an IP address and send support
 * feedback.
 */
package com.calnotec.ndproxy.data.repository

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.app.STOP_TYPE_REPORT_NOT_SHOWN
import com.calnotec.ndproxy.data.local.entities.ServerEntity
import com.calnotec.ndproxy.data.mapper.toServerEntity
import com.calnotec.ndproxy.data.mapper.toServerModel
import com.calnotec.ndproxy.data.remote.ApiService
import com.calnotec.ndproxy.data.remote.dto.ServerDto
import com.calnotec.ndproxy.data.remote.dto.feedback.Data
import com.calnotec.ndproxy.data.remote.dto.feedback.SupportMessageDto
import com.calnotec.ndproxy.domain.CONNECTION_REPORT
import com.calnotec.ndproxy.domain.DATA_USED
import com.calnotec.ndproxy.domain.ELAPSED_TIME
import com.calnotec.ndproxy.domain.IP_ADDRESS
import com.calnotec.ndproxy.domain.LAST_CONNECTED_SERVER
import com.calnotec.ndproxy.domain.SELECTED_SERVER
import com.calnotec.ndproxy.domain.SELECTED_THEME
import com.calnotec.ndproxy.domain.SERVER_IP
import com.calnotec.ndproxy.domain.extensions.formatSpeed
import com.calnotec.ndproxy.domain.extensions.formatTime
import com.calnotec.ndproxy.domain.model.IpAddressModel
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.CypherRepository
import com.calnotec.ndproxy.domain.repository.PingRepository
import com.calnotec.ndproxy.domain.repository.ServersDBRepo
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.presentation.utilz.extensions.toast
import com.calnotec.ndproxy.utilz.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ServersRepositoryImpl @Inject constructor(
    val context: Context,
    val apiService: ApiService,
    private val serverDBRepo: ServersDBRepo,
    val appPrefs: AppPrefs,
    val cypherRepository: CypherRepository,
    val pingRepository: PingRepository,

    ) : ServersRepository {
    /**
     * Holds the loading, success or error state of the server list. getServers assigns value
     * directly, so it must be called on the main thread.
     */
    private val serversLiveData = MutableLiveData<Result<List<ServerModel>>>()
    /**
     * Mirrors the SELECTED_SERVER preference and is written only by getSelectedServer,
     * setSelectedServer and updateSelectedServer.
     */
    private val _selectedProxyServer = MutableLiveData<ServerModel>()
    /**
     * When updateSelectedServer is true, a random server from the resulting list replaces the
     * stored selection.
     */
    override suspend fun getServers(updateSelectedServer: Boolean) {
        serversLiveData.value = Result.Loading("Loading..")
        // Read before the request so the stored rows are still available as a fallback if the call
        // fails or throws.
        val serverEntityModels = serverDBRepo.getAllServers()
        try {
            val response = apiService.getServersList()
            when {
                response.isSuccessful && response.body() != null -> {
                    val serversList = response.body()!!.data
                    val decryptedServersList = addOrUpdateEntities(serversList)
                    // random() throws on an empty list, so selection is skipped when the API
                    // returns no servers.
                    if (decryptedServersList.isNotEmpty()) {
                        updateSelectedServer(decryptedServersList, updateSelectedServer)
                    }
                    serversLiveData.value = Result.success(decryptedServersList)
                }

                else -> {
                    // An unsuccessful response or a null body is handled like an exception: it
                    // ends in an error only when the database is also empty.
                    if (serverEntityModels.isEmpty()) {
                        serversLiveData.value = Result.error(
                            context.getString(R.string.server_not_available)
                        )
                    } else {
                        val decryptedServersList =
                            calculatePingAndDecryptText(serverEntityModels)
                        serversLiveData.value =
                            Result.Success(decryptedServersList)
                        updateSelectedServer(decryptedServersList, updateSelectedServer)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception lands here, whether from the network call or from the upsert and
            // decryption steps. The stored rows are then shown if there are any.
            if (serverEntityModels.isEmpty()) {
                serversLiveData.value = Result.error(
                    context.getString(R.string.server_not_available)
                )
            } else {
                val decryptedServersList = calculatePingAndDecryptText(serverEntityModels)
                serversLiveData.value =
                    Result.Success(decryptedServersList)
                updateSelectedServer(decryptedServersList, updateSelectedServer)
            }
        }
    }

    override fun serversList(): MutableLiveData<Result<List<ServerModel>>> {
        return serversLiveData
    }

    override fun getSelectedProxyServer(): MutableLiveData<ServerModel> {
        return _selectedProxyServer
    }

    var ipAddress: String? = null
    /**
     * The flow stays open until the collector cancels. When connected, it reports the proxy
     * server's address from SERVER_IP. Otherwise it reports the address cached under IP_ADDRESS,
     * fetching and caching it first when needed.
     */
    override suspend fun getIpAddress(isConnected: Boolean): Flow<Result<IpAddressModel>> =
        callbackFlow {
            // Emitted wherever a preference lookup returns null.
            val fallbackIpAddress = "8.8.8.8"
            if (isConnected) {
                Log.d(
                    "TAG",
                    "getIpAddress:${appPrefs.getString(SERVER_IP) ?: fallbackIpAddress} "
                )
                trySend(
                    Result.success(
                        IpAddressModel(
                            appPrefs.getString(SERVER_IP) ?: fallbackIpAddress
                        )
                    )
                )
            } else {
                try {
                    val localIp = appPrefs.getString(IP_ADDRESS)
                    // A non-empty cached value is emitted at once, and a second emission from the
                    // branch below may follow it.
                    localIp?.let {
                        if (localIp.isNullOrEmpty().not()) {
                            trySend(
                                Result.success(
                                    IpAddressModel(localIp)
                                )
                            )
                        }
                    }
                    if (ipAddress != null) {
                        trySend(Result.success(
                            IpAddressModel(
                                appPrefs.getString(IP_ADDRESS) ?: fallbackIpAddress
                            )
                        ))
                    } else {
                        // A fetched address is cached so later disconnected calls can emit it
                        // immediately. A null body leaves the cache unchanged, and the cached or
                        // fallback address is emitted instead.
                        val response = apiService.getIpAddress("https://ipecho.io/json")
                        val ip = response.body()?.ipAddress
                        if (ip != null) {
                            appPrefs.putString(IP_ADDRESS, ip)
                        }
                        trySend(
                            Result.success(
                                IpAddressModel(
                                    appPrefs.getString(IP_ADDRESS) ?: fallbackIpAddress
                                )
                            )
                        )
                    }

                } catch (e: Exception) {
                    // Errors are never surfaced, so the collector still receives a success
                    // carrying the cached or fallback address.
                    trySend(
                        Result.success(
                            IpAddressModel(
                                appPrefs.getString(IP_ADDRESS) ?: fallbackIpAddress
                            )
                        )
                    )
                }
            }
            // callbackFlow requires the block to suspend here. Without it, the flow would fail
            // once the block returned.
            awaitClose()
        }

    override fun stopType(): Int {
        // STOP_TYPE_REPORT_NOT_SHOWN is returned when no stop type has been stored.
        return appPrefs.getInt(CONNECTION_REPORT, STOP_TYPE_REPORT_NOT_SHOWN)
    }

    override suspend fun setConnectionStopType(type: Int) {
        appPrefs.putInt(CONNECTION_REPORT, type)
    }

    override fun getSelectedTheme(): Int {
        return appPrefs.getInt(SELECTED_THEME, AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun setSelectedTheme(selectedTheme: Int) {
        appPrefs.putInt(SELECTED_THEME, selectedTheme)
    }

    override fun isConnectionElapsedTimeValid(): Boolean {
        // Any stored value of zero or below counts as no valid elapsed time.
        return appPrefs.getLong(ELAPSED_TIME) > 0
    }

    override fun getElapsedTime(): String {
        return formatTime(appPrefs.getLong(ELAPSED_TIME))
    }

    override fun getDataUsed(): String {
        return formatSpeed(appPrefs.getLong(DATA_USED))
    }

    override fun getConnectedServerIp(): String {
        return appPrefs.getString(SERVER_IP) ?: "8.8.8.8"
    }

    override fun getSelectedServer() {
        // Set to null when nothing has been stored, which is the same condition under which
        // isServerSelected returns false.
        _selectedProxyServer.value = appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java)
    }

    override fun setSelectedServer(serverModel: ServerModel) {
        appPrefs.putObject(SELECTED_SERVER, serverModel)
        Log.d("TAG", "setSelectedServersss: ${appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java)?.ipaddress}")
        // The value is read back from preferences instead of reusing serverModel, so observers see
        // exactly what the store returns.
        _selectedProxyServer.value =
            appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java)
    }

    override suspend fun sendFeedBack(message: String) {
        try {
            // The network call and the reflection run on IO. Each toast switches back to Main
            // because it needs the UI thread.
            withContext(Dispatchers.IO) {
                // Picks the VERSION_CODES constant whose value equals the running SDK level and
                // uses its field name. If none matches, first throws and the catch below shows the
                // failure toast.
                val field = Build.VERSION_CODES::class.java.fields.first { runCatching { it.getInt(null) }.getOrNull() == Build.VERSION.SDK_INT }
                val modelName =
                    Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + field.name
                val response = apiService.sendSupportMessage(
                    context.getString(R.string.support_url), SupportMessageDto(
                        Data(
                            phone_info = modelName,
                            version_info = "free",
                            body = message
                        )
                    )
                )
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        context.toast(R.string.thanks_for_your_feed_back)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        context.toast(R.string.failed_to_send_feedback)
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                context.toast(R.string.failed_to_send_feedback)
            }
        }
    }

    override fun getLastConnectedServer(): ServerModel? {
        return appPrefs.getObject(LAST_CONNECTED_SERVER, ServerModel::class.java)
    }

    /**
     * Upserts each DTO by id, then prunes and decrypts through removeIfAnyServerIsNotAvailable.
     * The returned models come from a fresh database read, not from the DTOs.
     */
    private suspend fun addOrUpdateEntities(serversList: List<ServerDto>): List<ServerModel> {
        val serverEntityFromDtos = serversList.map { serverDto ->
            serverDto.toServerEntity()
        }
        serverEntityFromDtos.forEach {
            if (serverDBRepo.checkIfServerExists(it.id)) {
                serverDBRepo.updateServer(it)
            } else {
                serverDBRepo.insertServer(it)
            }
        }
        return removeIfAnyServerIsNotAvailable(serverEntityFromDtos)
    }

    private suspend fun removeIfAnyServerIsNotAvailable(serversList: List<ServerEntity>): List<ServerModel> {
        // Deletes every stored row that is not equal to an entity from the latest response. The
        // match relies on ServerEntity equality against the entities just upserted.
        serverDBRepo.getAllServers().forEach {
            if (serversList.contains(it).not()) {
                serverDBRepo.deleteServerById(it.id)
            }
        }
        return calculatePingAndDecryptText(serverDBRepo.getAllServers())
    }

    /**
     * Converts entities to models and then mutates each model in place. coroutineScope waits for
     * every launched child, so the returned list is fully decrypted and pinged. A failure in one
     * child cancels the others and propagates to getServers.
     */
    private suspend fun calculatePingAndDecryptText(serversList: List<ServerEntity>): List<ServerModel> {
        val serverList = serversList.map {
            it.toServerModel()
        }

        // Decrypts and pings every server in parallel; returns once all are done
        coroutineScope {
            serverList.forEach { serverModel ->
                launch {
                    performDecryption(serverModel)
                }
            }
        }
        return serverList
    }

    /**
     * The ping uses the decrypted address, so it must run after ipaddress has been decrypted.
     */
    private suspend fun performDecryption(serverModel: ServerModel) = withContext(Dispatchers.IO) {
        serverModel.password = cypherRepository.decryptText(serverModel.password)
        serverModel.ipaddress = cypherRepository.decryptText(serverModel.ipaddress)
        serverModel.port = cypherRepository.decryptText(serverModel.port)
        serverModel.userName = cypherRepository.decryptText(serverModel.userName)
        serverModel.ping = pingRepository.calculatePing(serverModel.ipaddress)
    }

    private fun updateSelectedServer(serversList: List<ServerModel>, updateSelectedServer: Boolean) {
        // A server is picked even when the flag is false. random() throws on an empty list, so
        // callers check for emptiness first.
        val randomServer = serversList.random()

        if (updateSelectedServer) {
            appPrefs.putObject(SELECTED_SERVER, randomServer)
            _selectedProxyServer.value =
                appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java)
        }
    }


    /**
     * Checks the preference rather than the LiveData, so it stays true across restarts once a
     * server has been stored.
     */
    override fun isServerSelected(): Boolean {
        return appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java) != null
        }
}
