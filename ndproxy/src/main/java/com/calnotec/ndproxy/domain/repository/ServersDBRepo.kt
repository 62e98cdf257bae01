package com.calnotec.ndproxy.domain.repository

import com.calnotec.ndproxy.data.local.entities.ServerEntity

/**
 * Stored copy of the server list; every call suspends on the database.
 */
interface ServersDBRepo {
    suspend fun getAllServers(): List<ServerEntity>
    suspend fun checkIfServerExists(id: Int): Boolean
    suspend fun updateServer(serverEntity: ServerEntity): Int
    suspend fun insertServer(serverEntity: ServerEntity): Long
    suspend fun deleteServerById(id: Int)
}
