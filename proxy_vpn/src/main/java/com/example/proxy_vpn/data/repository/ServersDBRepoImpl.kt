/*
 * Gives the domain layer read, bulk-insert and delete access to the stored servers.
 */
package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.data.local.dao.ServerDao
import com.example.proxy_vpn.data.local.entities.ServerEntity
import com.example.proxy_vpn.domain.repository.ServersDBRepo

/**
 * Pass-through to ServerDao.
 */
class ServersDBRepoImpl(
    private val serverDao: ServerDao
) : ServersDBRepo {

    override suspend fun getAllServers(): List<ServerEntity> = serverDao.getAllServers()

    /**
     * An entry whose id is already stored replaces that row, because the DAO inserts with REPLACE.
     */
    override suspend fun insertServerList(servers: List<ServerEntity>) =
        serverDao.insertServerList(servers)

    override suspend fun deleteServerByID(id: Int) = serverDao.deleteServerByID(id)
}
