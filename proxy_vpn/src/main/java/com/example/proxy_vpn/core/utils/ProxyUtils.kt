/*
 * Switches WebView traffic between a local SOCKS proxy and direct connections through the
 * androidx.webkit proxy override, and does nothing on a WebView without that feature.
 */
package com.example.proxy_vpn.core.utils

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import timber.log.Timber

object ProxyUtils {
    fun setProxy(enable: Boolean) {
        // Without this check ProxyController would be used on a WebView that cannot apply an
        // override.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            if (enable) {
                // Rules are tried in order, so requests first go to the SOCKS server on this
                // device's port 1080, with a direct connection added as fallback.
                val proxyConfig = ProxyConfig.Builder()
                    .addProxyRule("socks://localhost:1080")
                    .addDirect()
                    .build()

                ProxyController.getInstance()
                    .setProxyOverride(
                        proxyConfig,
                        { runnable -> Timber.tag("ProxyUtils").e("Proxy successfully applied.") },
                        { Timber.tag("ProxyUtils").e("Failed to apply proxy.") })
            } else {
                // Disabling installs a direct-only override instead of clearing the override.
                val proxyConfig: ProxyConfig = ProxyConfig.Builder()
                    .addDirect()
                    .build()
                ProxyController.getInstance().setProxyOverride(
                    proxyConfig,
                    { Timber.tag("ProxyUtils").e("Proxy successfully disabled.") },
                    { Timber.tag("ProxyUtils").e("Failed to disable proxy.") })
            }
        }
    }
}
