package com.example.proxy_vpn.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * An encrypted value as the servers API sends it, once its base64 wrapper is decoded: the IV text
 * and the base64 cipher text. Absent fields read as "".
 */
data class DecodeModelDto(
    @SerializedName("iv")
    val iv: String = "",
    @SerializedName("data")
    val data: String = ""
)
