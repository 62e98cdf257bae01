/*
 * Room row for one browser tab, keyed by its tag string.
 */
package com.example.proxy_vpn.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tabs")
data class TabInfoEntity(
    @PrimaryKey val tag: String,
    val title: String,
    val url: String,
    val isActive: Boolean
)
