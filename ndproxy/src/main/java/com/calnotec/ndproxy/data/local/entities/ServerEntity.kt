/*
 * Room row for one proxy server; apart from the integer id, every field is stored as text.
 */
package com.calnotec.ndproxy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "server")
data class ServerEntity(
    @PrimaryKey(autoGenerate = true) val id:Int,
    val countryName: String,
    val cityName:String,
    val userName:String,
    val password:String,
    val flag:String,
    val ipaddress:String,
    val type:String,
    val port:String,
)
