/*
 * One ad slot's settings read by Gson: show flag, priority and ad unit id.
 */
package com.example.proxy_vpn.domain.model

import com.google.gson.annotations.SerializedName

class AdModel(
    @SerializedName("show") var show: Boolean = false,
    @SerializedName("priority") var priority: Int = 0,
    @SerializedName("ad_id") var adId: String = ""
)
