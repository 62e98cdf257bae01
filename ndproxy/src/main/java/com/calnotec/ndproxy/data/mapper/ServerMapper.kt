package com.calnotec.ndproxy.data.mapper

import com.calnotec.ndproxy.data.local.entities.ServerEntity
import com.calnotec.ndproxy.data.remote.dto.ServerDto
import com.calnotec.ndproxy.domain.model.ServerModel

// Missing remote fields fall back to 0 or an empty string
fun ServerDto.toServerEntity():ServerEntity{
    // An absent id becomes 0, which Room treats as unset and replaces with a generated id.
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
    // Arguments are positional, so their order must match ServerModel's constructor exactly.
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
        "8.8.8.8",
        "2001:4860:4860::8888",
        false,
        true,
        false,
        8500,
        "198.18.0.1",
        32,
        "fc00::1",
        128,
        20480
    )
}
