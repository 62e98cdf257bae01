package com.calnotec.ndproxy.data.repository

import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.repository.PingRepository
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network checks for the server list and the connect flow. Both run on the IO dispatcher.
 */
class PingRepositoryImpl : PingRepository {

    /**
     * Round trip to the host in ms (an echo request, InetAddress.isReachable). A host that does
     * not answer within the timeout, or an empty or unknown address, gives the timeout value.
     */
    override suspend fun calculatePing(ip: String): Long = withContext(Dispatchers.IO) {
        if (ip.isBlank()) return@withContext PING_TIMEOUT_MS.toLong()
        try {
            val address = InetAddress.getByName(ip)
            val start = System.nanoTime()
            val reachable = address.isReachable(PING_TIMEOUT_MS)
            val elapsed = (System.nanoTime() - start) / 1_000_000
            if (reachable) elapsed else PING_TIMEOUT_MS.toLong()
        } catch (e: Exception) {
            PING_TIMEOUT_MS.toLong()
        }
    }

    /**
     * True when the server answers as a SOCKS5 proxy and accepts its credentials: the RFC 1928
     * greeting offering username/password (or no authentication when the server has no
     * credentials, as the tunnel config then has none), then the RFC 1929 login, all within the
     * probe timeout. The app is outside its own VPN, so this goes straight to the server, and only
     * to it.
     */
    override suspend fun calculatePingForInternet(serverModel: ServerModel): Boolean =
        withContext(Dispatchers.IO) {
            val port = serverModel.port.toIntOrNull() ?: return@withContext false
            if (serverModel.ipaddress.isBlank()) return@withContext false
            val user = serverModel.userName.toByteArray()
            val password = serverModel.password.toByteArray()
            if (user.size > 255 || password.size > 255) return@withContext false
            val withLogin = user.isNotEmpty() && password.isNotEmpty()

            val start = System.nanoTime()
            try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(serverModel.ipaddress, port), PROBE_TIMEOUT_MS)
                    socket.soTimeout = PROBE_TIMEOUT_MS
                    val output = socket.getOutputStream()
                    val input = DataInputStream(socket.getInputStream())
                    val method = if (withLogin) METHOD_USER_PASSWORD else METHOD_NONE
                    output.write(byteArrayOf(SOCKS_VERSION, 1, method))
                    output.flush()
                    if (input.readByte() != SOCKS_VERSION || input.readByte() != method) {
                        return@use false
                    }
                    var loggedIn = true
                    if (withLogin) {
                        output.write(
                            byteArrayOf(AUTH_VERSION, user.size.toByte()) + user +
                                    byteArrayOf(password.size.toByte()) + password
                        )
                        output.flush()
                        loggedIn = input.readByte() == AUTH_VERSION && input.readByte() == AUTH_OK
                    }
                    val elapsedMs = (System.nanoTime() - start) / 1_000_000
                    loggedIn && elapsedMs <= PROBE_TIMEOUT_MS
                }
            } catch (e: Exception) {
                false
            }
        }

    private companion object {
        const val PING_TIMEOUT_MS = 1000
        const val PROBE_TIMEOUT_MS = 3000
        const val SOCKS_VERSION: Byte = 5
        const val METHOD_NONE: Byte = 0
        const val METHOD_USER_PASSWORD: Byte = 2
        const val AUTH_VERSION: Byte = 1
        const val AUTH_OK: Byte = 0
    }
}
