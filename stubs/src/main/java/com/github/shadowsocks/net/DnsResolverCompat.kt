// Stand-in for shadowsocks-android's com.github.shadowsocks.net.DnsResolverCompat, reduced to the
// call this app makes: send a raw DNS query to a DNS server of the active network (over UDP, on a
// socket bound to that network) and return the raw answer.
package com.github.shadowsocks.net

import android.net.ConnectivityManager
import com.github.shadowsocks.Core
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DnsResolverCompat {
    private const val TIMEOUT_MS = 5000

    suspend fun resolveRawOnActiveNetwork(query: ByteArray): ByteArray = withContext(Dispatchers.IO) {
        val connectivity = Core.app.getSystemService(ConnectivityManager::class.java)
            ?: throw IOException("no connectivity service")
        val network = connectivity.activeNetwork ?: throw IOException("no active network")
        val servers = connectivity.getLinkProperties(network)?.dnsServers.orEmpty()
        if (servers.isEmpty()) throw IOException("the active network has no DNS server")
        var lastError: IOException? = null
        for (server in servers) {
            try {
                DatagramSocket().use { socket ->
                    network.bindSocket(socket)
                    socket.soTimeout = TIMEOUT_MS
                    socket.send(DatagramPacket(query, query.size, InetSocketAddress(server, 53)))
                    val buffer = ByteArray(65535)
                    val answer = DatagramPacket(buffer, buffer.size)
                    socket.receive(answer)
                    return@withContext buffer.copyOf(answer.length)
                }
            } catch (e: IOException) {
                lastError = e
            }
        }
        throw lastError ?: IOException("no answer")
    }
}
