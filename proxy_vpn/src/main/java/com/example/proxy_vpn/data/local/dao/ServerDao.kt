/*
 * Room access to stored servers, where inserts replace any row with the same id, so writing a
 * server list overwrites entries by id while lookup and delete act on one id.
 */
package com.example.proxy_vpn.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.proxy_vpn.data.local.entities.ServerEntity

@Dao
interface ServerDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServer(server: ServerEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServerList(servers: List<ServerEntity>)

    /**
     * Returns the number of rows changed, which is 0 when no row has this entity's id.
     */
    @Update
    suspend fun updateServer(server: ServerEntity):Int

    @Query("select * from serversEntity")
    suspend fun getAllServers() : List<ServerEntity>

    @Query("select * from serversEntity where id = :serverId limit 1")
    suspend fun checkIfServerExists(serverId: Int): ServerEntity?

    @Query("delete from serversEntity where id = :id")
    suspend fun deleteServerByID(id: Int)

}
