/*
 * Converts server records between layers: remote DTO to Room entity, then entity to domain model.
 * The first step swaps each null for a fixed default, so stored rows hold no nulls. The second
 * step copies the nine stored fields and appends app-wide tunnel constants, so every model gets
 * the same DNS, MTU, address and stack settings.
 */
package com.calnotec.ndproxy.data.mapper

import com.calnotec.ndproxy.app.DEFAULT_DNS_IPV4
import com.calnotec.ndproxy.app.DEFAULT_DNS_IPV6
import com.calnotec.ndproxy.app.DEFAULT_IPV4_PREFIX
import com.calnotec.ndproxy.app.DEFAULT_IPV6_PREFIX
import com.calnotec.ndproxy.app.DEFAULT_TASK_STACK_SIZE
import com.calnotec.ndproxy.app.DEFAULT_TUNNEL_IPV4_ADDRESS
import com.calnotec.ndproxy.app.DEFAULT_TUNNEL_IPV6_ADDRESS
import com.calnotec.ndproxy.app.IPV4_ENABLED
import com.calnotec.ndproxy.app.IPV6_ENABLED
import com.calnotec.ndproxy.app.SHOULD_UDP_IN_TCP
import com.calnotec.ndproxy.app.TUNNEL_MTU
import com.calnotec.ndproxy.data.local.entities.ServerEntity
import com.calnotec.ndproxy.data.remote.dto.ServerDto
import com.calnotec.ndproxy.domain.model.ServerModel

// Missing remote fields fall back to 0 or an empty string
fun ServerDto.toServerEntity():ServerEntity{
    // An id of 0 counts as unset for the autoGenerate key, so inserting the entity lets SQLite
    // assign a new id instead of clashing with an existing row.
    return ServerEntity(
        id?:0,
        countryName?:"",
        cityName?:"",
        userName?:"",
        password?:"",
        flag?:"",
        ipaddress?:"",
        type?:"",
        port?:"",
        )
}

// Fills in the fixed tunnel settings; the last model parameter keeps its default
fun ServerEntity.toServerModel():ServerModel{
    // Arguments are positional, so this order must match the ServerModel constructor.
    return ServerModel(
        id,
        countryName,
        cityName,
        userName ,
        password,
        flag,
        ipaddress,
        type,
        port,
        DEFAULT_DNS_IPV4,
        DEFAULT_DNS_IPV6,
        SHOULD_UDP_IN_TCP,
        IPV4_ENABLED,
        IPV6_ENABLED,
        TUNNEL_MTU,
        DEFAULT_TUNNEL_IPV4_ADDRESS,
        DEFAULT_IPV4_PREFIX,
        DEFAULT_TUNNEL_IPV6_ADDRESS,
        DEFAULT_IPV6_PREFIX,
        DEFAULT_TASK_STACK_SIZE
    )
}
