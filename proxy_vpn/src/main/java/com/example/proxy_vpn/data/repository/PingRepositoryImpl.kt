package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.domain.repository.PingRepository
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingRepositoryImpl : PingRepository {

    /**
     * Round-trip time to ip in milliseconds, measured with InetAddress.isReachable. An unreachable
     * or unresolvable host gives PING_TIMEOUT_MS, so it sorts after every reachable one.
     */
    override suspend fun calculatePing(ip: String): Long = withContext(Dispatchers.IO) {
        try {
            val address = InetAddress.getByName(ip)
            val start = System.nanoTime()
            if (address.isReachable(PING_TIMEOUT_MS)) {
                (System.nanoTime() - start) / 1_000_000
            } else {
                PING_TIMEOUT_MS.toLong()
            }
        } catch (e: Exception) {
            PING_TIMEOUT_MS.toLong()
        }
    }

    companion object {
        const val PING_TIMEOUT_MS = 1500
    }
}
