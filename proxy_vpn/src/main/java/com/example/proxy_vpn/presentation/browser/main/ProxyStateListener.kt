/*
 * Callback that receives each proxy connection change as a ProxyConnectionState.
 */
package com.example.proxy_vpn.presentation.browser.main

interface ProxyStateListener {
    fun onStateChange(state: ProxyConnectionState)
}
