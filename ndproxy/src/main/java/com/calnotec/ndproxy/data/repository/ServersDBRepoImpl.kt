/*
 * Forwards each ServersDBRepo call to the Room server DAO and changes only the existence check.
 */
package com.calnotec.ndproxy.data.repository

import com.calnotec.ndproxy.data.local.db.ProxyDB
import com.calnotec.ndproxy.data.local.entities.ServerEntity
import com.calnotec.ndproxy.domain.repository.ServersDBRepo

/**
 * ServersDBRepo on the Room server table.
 */
class ServersDBRepoImpl(proxyDB: ProxyDB) : ServersDBRepo {

    private val serverDao = proxyDB.serverDao

    override suspend fun getAllServers(): List<ServerEntity> = serverDao.getAllServers()

    /**
     * The query returns the row or null, so a stored id gives true.
     */
    override suspend fun checkIfServerExists(id: Int): Boolean =
        serverDao.checkIfServerExists(id) != null

    override suspend fun updateServer(serverEntity: ServerEntity): Int =
        serverDao.updateServer(serverEntity)

    /**
     * Under the DAO's IGNORE rule, an id that is already stored yields -1 and leaves that row as
     * it was.
     */
    override suspend fun insertServer(serverEntity: ServerEntity): Long =
        serverDao.insertServer(serverEntity)

    override suspend fun deleteServerById(id: Int) = serverDao.deleteServerById(id)
}
