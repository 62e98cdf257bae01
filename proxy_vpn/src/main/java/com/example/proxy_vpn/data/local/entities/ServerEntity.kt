/*
 * Room row describing one stored server and its connection fields, all kept as strings, including
 * the port.
 */
package com.example.proxy_vpn.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "serversEntity")
data class ServerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "ipaddress")
    val ipaddress: String,
    @ColumnInfo(name = "password")
    val password: String,
    @ColumnInfo(name = "countryName")
    val countryName: String,
    @ColumnInfo(name = "cityName")
    val cityName: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "flag")
    val flag: String,
    @ColumnInfo(name = "protocol")
    val protocol: String,
    @ColumnInfo(name = "port")
    val port: String,
    @ColumnInfo(name = "encryption")
    val encryption: String
)
