package com.example.proxy_vpn.data.helper

/**
 * The session timer text from the engine's "statsState" broadcast (extra "duration"), e.g.
 * "00 : 12 : 05".
 */
data class ConnectionTime(val duration: String)
