package com.example.proxy_vpn.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

/**
 * Feedback payload. Every field is nullable and defaults to null, so any may be omitted.
 */
data class Data(

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("message")
    var message: String? = null,

    /**
     * Manufacturer, model, Android release and version name of the sending device.
     */
    @SerializedName("device")
    var device: String? = null,

    /**
     * The sender's subscription state.
     */
    @SerializedName("sub")
    var sub: String? = null

)
