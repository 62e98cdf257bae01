/*
 * Carries a connection time that is already formatted as a string.
 */
package com.example.proxy_vpn.domain.model

data class Stats (
    val connectionTime: String
)
