/*
 * Declares suspending network checks: a latency number for an IP, and a reachability flag for a
 * server.
 */
package com.calnotec.ndproxy.domain.repository

import com.calnotec.ndproxy.domain.model.ServerModel

interface PingRepository {
    suspend fun calculatePing(ip: String): Long
    suspend fun calculatePingForInternet(serverModel: ServerModel) : Boolean
}
