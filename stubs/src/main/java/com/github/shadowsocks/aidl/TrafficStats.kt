// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.TrafficStats: the byte totals of
// the current session, sent to ShadowsocksConnection.Callback.
package com.github.shadowsocks.aidl

data class TrafficStats(
    val txTotal: Long = 0L,
    val rxTotal: Long = 0L,
)
