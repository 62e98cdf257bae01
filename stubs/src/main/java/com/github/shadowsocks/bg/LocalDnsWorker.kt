// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.LocalDnsWorker: a thread that answers
// raw DNS queries from the local proxy through the given resolver. The stand-in listens on a UDP
// socket on the loopback address (any free port) and answers each datagram with resolver(query).
package com.github.shadowsocks.bg

import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LocalDnsWorker(private val resolver: suspend (ByteArray) -> ByteArray) : Thread("LocalDnsWorker") {
    private companion object {
        const val TAG = "LocalDnsWorker"
    }

    private val socket = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
    private val queries = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun run() {
        val buffer = ByteArray(65535)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: IOException) {
                if (!socket.isClosed) Log.w(TAG, "receive failed", e)
                break
            }
            val query = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
            val from = packet.socketAddress
            queries.launch {
                try {
                    val answer = resolver(query)
                    socket.send(DatagramPacket(answer, answer.size, from))
                } catch (e: IOException) {
                    Log.w(TAG, "query not answered: ${e.message}")
                }
            }
        }
    }

    /** Closes the socket, drops queries in flight and waits for the thread in [scope]. */
    fun shutdown(scope: CoroutineScope) {
        socket.close()
        queries.cancel()
        interrupt()
        scope.launch(Dispatchers.IO) { join() }
    }
}
