package com.example.proxy_vpn.presentation.browser.main

/**
 * State of the browser's local proxy, as reported by ProxyHelper.
 */
sealed class ProxyConnectionState {
    object Connecting : ProxyConnectionState()
    object Connected : ProxyConnectionState()
    object Failed : ProxyConnectionState()
    object Disconnected : ProxyConnectionState()

    override fun toString(): String = javaClass.simpleName
}
