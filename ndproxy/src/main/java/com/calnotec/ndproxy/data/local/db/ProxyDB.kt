/*
 * Room database holding only the server table, at schema version 1 with no exported schema,
 * exposing the server DAO.
 */
package com.calnotec.ndproxy.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calnotec.ndproxy.data.local.entities.ServerEntity

@Database(entities = [ServerEntity::class], version = 1, exportSchema = false)
abstract class ProxyDB : RoomDatabase() {
    abstract val serverDao: ServerDao
}
