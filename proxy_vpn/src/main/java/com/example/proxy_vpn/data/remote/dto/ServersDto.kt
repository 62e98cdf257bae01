package com.example.proxy_vpn.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One server as the servers API sends it. The names follow the serversEntity columns. ipaddress
 * and password are encrypted (base64 of a {"iv","data"} JSON); the rest is plain text. Absent
 * fields read as "" (id as 0).
 */
data class ServersDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("ipaddress")
    val ipaddress: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("countryName")
    val countryName: String = "",
    @SerializedName("cityName")
    val cityName: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("flag")
    val flag: String = "",
    @SerializedName("protocol")
    val protocol: String = "",
    @SerializedName("port")
    val port: String = "",
    @SerializedName("encryption")
    val encryption: String = ""
)
