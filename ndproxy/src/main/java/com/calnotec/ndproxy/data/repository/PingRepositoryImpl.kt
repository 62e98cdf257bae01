package com.calnotec.ndproxy.data.repository

import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.repository.PingRepository
import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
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
     * True when the server, used as a SOCKS5 proxy with its credentials, opens a connection to the
     * probe host. The app is outside its own VPN, so this goes straight to the server. The
     * credentials are handed to the JDK's SOCKS client through the default Authenticator, which
     * ProxyService clears when it stops.
     */
    override suspend fun calculatePingForInternet(serverModel: ServerModel): Boolean =
        withContext(Dispatchers.IO) {
            val port = serverModel.port.toIntOrNull() ?: return@withContext false
            if (serverModel.ipaddress.isBlank()) return@withContext false

            if (serverModel.userName.isNotEmpty() && serverModel.password.isNotEmpty()) {
                Authenticator.setDefault(
                    SocksAuthenticator(serverModel.userName, serverModel.password)
                )
            }

            try {
                val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress(serverModel.ipaddress, port))
                Socket(proxy).use { socket ->
                    socket.soTimeout = PROBE_TIMEOUT_MS
                    socket.connect(
                        InetSocketAddress.createUnresolved(PROBE_HOST, PROBE_PORT),
                        PROBE_TIMEOUT_MS
                    )
                    socket.isConnected
                }
            } catch (e: Exception) {
                false
            }
        }

    /**
     * Answers only SOCKS requests, so the proxy credentials are not offered to other servers.
     */
    private class SocksAuthenticator(
        private val userName: String,
        private val password: String
    ) : Authenticator() {
        override fun getPasswordAuthentication(): PasswordAuthentication? {
            val protocol = requestingProtocol ?: return null
            if (!protocol.startsWith("SOCKS", ignoreCase = true)) return null
            return PasswordAuthentication(userName, password.toCharArray())
        }
    }

    private companion object {
        const val PING_TIMEOUT_MS = 1000
        const val PROBE_TIMEOUT_MS = 3000
        const val PROBE_HOST = "connectivitycheck.gstatic.com"
        const val PROBE_PORT = 80
    }
}
