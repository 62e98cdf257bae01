/*
 * Wraps the feedback Data under a "data" key, starting with an empty Data.
 */
package com.example.proxy_vpn.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class SupportMessageDto(

    @SerializedName("data")
    var data: Data? = Data()

)
