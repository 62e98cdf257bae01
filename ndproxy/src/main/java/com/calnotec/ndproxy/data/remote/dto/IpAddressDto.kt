package com.calnotec.ndproxy.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Reply of the IP lookup; the address is read from "ip" (or "ipAddress").
 */
data class IpAddressDto(
    @SerializedName(value = "ip", alternate = ["ipAddress"])
    val ipAddress: String?
)
