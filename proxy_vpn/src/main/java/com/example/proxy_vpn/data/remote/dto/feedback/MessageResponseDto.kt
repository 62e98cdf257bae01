/*
 * Holds the server's reply to a sent support message, read by Gson from the annotated JSON keys.
 */
package com.example.proxy_vpn.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class MessageResponseDto (
    @SerializedName("code")
    var code: Int =-1,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("URL")
    var URL: String? = null,

    @SerializedName("message")
    var message: String? = null


)
