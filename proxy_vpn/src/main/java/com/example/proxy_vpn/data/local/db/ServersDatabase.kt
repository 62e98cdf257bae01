/*
 * Separate Room database holding only the server table at schema version 1, reached through its
 * single DAO.
 */
package com.example.proxy_vpn.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.proxy_vpn.data.local.dao.ServerDao
import com.example.proxy_vpn.data.local.entities.ServerEntity

@Database(entities = [ServerEntity::class],version = 1, exportSchema = false)
abstract class ServersDatabase: RoomDatabase() {

    abstract fun getServerDao(): ServerDao
}
