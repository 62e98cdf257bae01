/*
 * Room row for one visited page; the history queries sort by time, newest first, and the caller
 * supplies the id.
 */
package com.example.proxy_vpn.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class History(
    @PrimaryKey val id: Long,
    @ColumnInfo("title")val title: String,
    @ColumnInfo("url")val url: String,
    @ColumnInfo("time")val time: Long
)
