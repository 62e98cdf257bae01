package com.calnotec.ndproxy.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Reply of the IP lookup; the address is read from "ip".
 */
data class IpAddressDto(
    @SerializedName("ip")
    val ipAddress: String?
)
