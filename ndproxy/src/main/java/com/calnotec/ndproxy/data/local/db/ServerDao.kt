/*
 * Suspend Room queries on the server table: read all rows or one by id, insert, update, and delete
 * by id.
 */
package com.calnotec.ndproxy.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calnotec.ndproxy.data.local.entities.ServerEntity

@Dao
interface ServerDao {

    @Query(value = "SELECT * FROM server")
    suspend fun getAllServers():List<ServerEntity>

    /**
     * Returns the matching row, or null when no row has this id.
     */
    @Query(value = "SELECT * FROM server WHERE id = :serverId")
    suspend fun checkIfServerExists(serverId: Int):ServerEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertServerList(servers: List<ServerEntity>)

    /**
     * Under IGNORE, an existing id keeps its old row and the call returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertServer(server: ServerEntity):Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateServer(server: ServerEntity):Int

    @Query(value = "DELETE FROM server WHERE id = :id")
    suspend fun deleteServerById(id: Int)
}
