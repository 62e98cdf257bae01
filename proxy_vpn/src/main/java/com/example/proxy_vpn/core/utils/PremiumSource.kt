/*
 * String labels for where a premium offer was opened, with an unknown fallback.
 */
package com.example.proxy_vpn.core.utils

object PremiumSource {
    const val FROM_CONNECT_BUTTON = "from_connect_button"
    const val FROM_SERVERS = "from_servers"
    const val FROM_PREMIUM_BUTTON = "from_premium_button"
    const val UNKNOWN = "unknown"
}
