package org.chromium.support_lib_glue

import java.lang.reflect.InvocationHandler
import java.util.concurrent.Executor
import org.chromium.support_lib_boundary.util.Features

/**
 * The host's side of androidx.webkit under Robolectric: the glue a WebView provider ships (found
 * through WebView's class loader, see WebViewHostShadow). It offers the proxy override only and
 * keeps the rules in force, as the provider would apply them to the app's WebViews.
 */
object SupportLibReflectionUtil {

    /** The proxy URLs of the override in force, in order; empty when none is set. */
    @Volatile
    var proxyRules: List<String> = emptyList()

    private val proxyController = InvocationHandler { _, method, args ->
        when (method.name) {
            "setProxyOverride" -> {
                @Suppress("UNCHECKED_CAST")
                proxyRules = (args[0] as Array<Array<String>>).map { it[1] }
                (args[3] as Executor).execute(args[2] as Runnable)
            }
            "clearProxyOverride" -> {
                proxyRules = emptyList()
                (args[1] as Executor).execute(args[0] as Runnable)
            }
        }
        null
    }

    @JvmStatic
    fun createWebViewProviderFactory(): InvocationHandler = InvocationHandler { _, method, _ ->
        when (method.name) {
            "getSupportedFeatures" -> arrayOf(Features.PROXY_OVERRIDE)
            "getProxyController" -> proxyController
            else -> null
        }
    }
}
