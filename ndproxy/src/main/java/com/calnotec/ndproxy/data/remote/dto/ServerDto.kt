package com.calnotec.ndproxy.data.remote.dto

/**
 * One server of the list. userName, password, ipaddress and port arrive encrypted (see
 * CypherRepositoryImpl); any field may be missing.
 */
data class ServerDto(
    val id: Int?,
    val countryName: String?,
    val cityName: String?,
    val userName: String?,
    val password: String?,
    val flag: String?,
    val ipaddress: String?,
    val type: String?,
    val port: String?,
)
