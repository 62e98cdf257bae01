/*
 * Loads the server list, decrypts each entry's address and password, pings every server and
 * publishes the list sorted by ping as a Result in one LiveData. Room is read first and the API is
 * called only on a hard refresh or when the table is empty. A successful fetch replaces the stored
 * rows; a failed one falls back to the stored rows, and reports an error only when none exist. The
 * selected server and subscription flag are kept in shadowsocks PrefUtils and elapsed time in
 * BaseService. The data-transfer totals are simply the last value passed to setDataUsed.
 */
package com.example.proxy_vpn.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.local.entities.ServerEntity
import com.example.proxy_vpn.data.remote.ApiService
import com.example.proxy_vpn.data.remote.dto.ServersDto
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.example.proxy_vpn.domain.repository.CypherRepository
import com.example.proxy_vpn.domain.repository.PingRepository
import com.example.proxy_vpn.domain.repository.ServersDBRepo
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.extensions.formatTime
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import com.github.shadowsocks.utils.DataTransferModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * One instance per process (AppModule provides it as a singleton), so every screen observes the
 * same [serversList].
 */
class ServersRepositoryImp @Inject constructor(
    private val context: Context,
    private val apiService: ApiService,
    private val serverDBRepo: ServersDBRepo,
    private val appPrefs: AppPrefs,
    private val cypherRepository: CypherRepository,
    private val pingRepository: PingRepository
) : ServersRepository {

    /**
     * Written only through postValue from IO threads; observers see loading only on the network
     * path, then success or error.
     */
    private val servers = MutableLiveData<Result<List<ServerModel>>>()

    /**
     * Volatile so a value set on one thread is seen by getDataUsed on another; each write replaces
     * the whole object.
     */
    @Volatile
    private var dataUsed = DataTransferModel()

    override suspend fun getServers(hardRefresh: Boolean) {
        withContext(Dispatchers.IO) {
            // Read before any fetch, so these rows can be deleted after a good response or shown
            // after a bad one.
            val stored = serverDBRepo.getAllServers()
            // Example: with hardRefresh false and 5 stored rows, those 5 are pinged again and
            // posted with no loading state and no network call.
            if (!hardRefresh && stored.isNotEmpty()) {
                servers.postValue(Result.success(withPings(stored).sortedBy { it.ping }))
                return@withContext
            }
            servers.postValue(Result.loading(""))
            try {
                val response = apiService.getServers()
                val body = response.body()
                // A non-2xx code or an empty body ends here, and any stored rows stay on screen.
                if (!response.isSuccessful || body == null) {
                    postStoredOrError(stored, "Servers request failed: HTTP ${response.code()}")
                    return@withContext
                }
                // Entries that do not decrypt are dropped, so 10 received with 2 bad ones leaves
                // 8.
                val entities = body.servers.mapNotNull { it.toEntity() }
                if (entities.isEmpty()) {
                    postStoredOrError(stored, "No servers available")
                    return@withContext
                }
                // Ascending by ping, so a server answering in 40 ms comes before an unreachable
                // one, which is given PING_TIMEOUT_MS (1500).
                val models = withPings(entities).sortedBy { it.ping }
                // Stored rows are deleted by id before the insert, so servers that are absent from
                // the new list do not remain in the table.
                stored.forEach { serverDBRepo.deleteServerByID(it.id) }
                serverDBRepo.insertServerList(entities)
                servers.postValue(Result.success(models))
            } catch (e: Exception) {
                // Network and parsing errors end here; the message is shown only when nothing is
                // stored.
                Timber.e(e, "getServers failed")
                postStoredOrError(stored, e.message ?: "Failed to load servers")
            }
        }
    }

    override fun serversList(): LiveData<Result<List<ServerModel>>> = servers

    override fun setSelectedServer(serverModel: ServerModel) {
        // Saved in PrefUtils, which is where getLastConnectedServer reads it back from.
        PrefUtils.selectedProfile = serverModel
    }

    override suspend fun getLastConnectedServer(): ServerModel? = PrefUtils.selectedProfile

    override suspend fun getElapsedTime(): String = formatTime(BaseService.elapsedTime)

    override suspend fun getDataUsed(): DataTransferModel = dataUsed

    override fun setDataUsed(dataUsed: DataTransferModel) {
        this.dataUsed = dataUsed
    }

    /**
     * A failed refresh keeps showing the stored list when there is one.
     */
    private suspend fun postStoredOrError(stored: List<ServerEntity>, message: String) {
        if (stored.isNotEmpty()) {
            // The stored rows are pinged again instead of reusing earlier results.
            servers.postValue(Result.success(withPings(stored).sortedBy { it.ping }))
        } else {
            servers.postValue(Result.error(message))
        }
    }

    /**
     * Pings every server at once.
     */
    private suspend fun withPings(entities: List<ServerEntity>): List<ServerModel> = coroutineScope {
        // The calls run concurrently on Dispatchers.IO, so with 20 servers the wait is about the
        // slowest single ping, not the sum; awaitAll keeps input order and sorting is left to
        // callers.
        entities.map { entity ->
            async { entity.toServerModel(ping = pingRepository.calculatePing(entity.ipaddress)) }
        }.awaitAll()
    }

    /**
     * Decrypts the address and password; an entry that does not decrypt is left out.
     */
    private suspend fun ServersDto.toEntity(): ServerEntity? {
        // An empty result from either call counts as a failed decryption.
        val ip = cypherRepository.decryptText(ipaddress)
        val secret = cypherRepository.decryptText(password)
        if (ip.isEmpty() || secret.isEmpty()) {
            Timber.w("Server entry $id ($countryName) could not be decrypted")
            return null
        }
        // All fields other than the decrypted pair are copied exactly as the API sent them.
        return ServerEntity(
            id = id,
            ipaddress = ip,
            password = secret,
            countryName = countryName,
            cityName = cityName,
            type = type,
            flag = flag,
            protocol = protocol,
            port = port,
            encryption = encryption
        )
    }

    /**
     * A server is locked as premium when its type is "premium" and there is no subscription.
     */
    private fun ServerEntity.toServerModel(ping: Long) = ServerModel(
        id = id,
        ipaddress = ipaddress,
        password = password,
        countryName = countryName,
        cityName = cityName,
        type = type,
        flag = flag,
        protocol = protocol,
        port = port,
        encryption = encryption,
        ping = ping,
        isPremium = type.equals("premium", ignoreCase = true) && !PrefUtils.isAdsRemoved
    )
}
