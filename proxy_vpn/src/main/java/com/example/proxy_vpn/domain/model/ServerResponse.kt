/*
 * Bundles an integer code, a status string and a list of ServersDto entries.
 */
package com.example.proxy_vpn.domain.model

import com.example.proxy_vpn.data.remote.dto.ServersDto


data class ServerResponse(
    val code: Int,
    val servers: List<ServersDto>,
    val status: String
)
