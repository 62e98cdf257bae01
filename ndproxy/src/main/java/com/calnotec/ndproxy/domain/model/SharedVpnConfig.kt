/*
 * Carries a shared VPN config whose username and password may be null.
 */
package com.calnotec.ndproxy.domain.model

data class SharedVpnConfig(
    val username: String?,
    val password: String?,
    val config: String,
    val country: String,
    val ip: String
)
