/*
 * Room database holding the history and tab tables and exposing one DAO for each, at schema
 * version 2 with no exported schema file.
 */
package com.example.proxy_vpn.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.proxy_vpn.data.local.dao.HistoryDao
import com.example.proxy_vpn.data.local.dao.TabDao
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.data.local.entities.TabInfoEntity

/**
 * Changing either entity's columns needs a higher version number before Room accepts the new
 * schema.
 */
@Database(entities = [History::class, TabInfoEntity::class], version = 2, exportSchema = false)
abstract class BrowserDatabase : RoomDatabase() {

    abstract fun getHistoryDao(): HistoryDao
    abstract fun getTabDao(): TabDao
}
