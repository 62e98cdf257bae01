package com.calnotec.ndproxy.data.remote.dto

/**
 * Body of the server list reply: {"data": [ServerDto, ...]}.
 */
data class ServersListDto(
    val data: List<ServerDto>
)
