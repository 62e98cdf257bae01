/*
 * Declares the suspending read, insert and delete calls on stored server rows that an
 * implementation must provide.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.data.local.entities.ServerEntity

/**
 * The stored server list (table serversEntity).
 */
interface ServersDBRepo {
    suspend fun getAllServers(): List<ServerEntity>

    suspend fun insertServerList(servers: List<ServerEntity>)

    suspend fun deleteServerByID(id: Int)
}
