// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.LocalDnsWorker, reduced to this app's
// calls: a thread that is started and shut down. The stand-in's local proxy sends it no DNS query,
// so it answers none and the resolver goes unused.
package com.github.shadowsocks.bg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class LocalDnsWorker(resolver: suspend (ByteArray) -> ByteArray) : Thread("LocalDnsWorker") {
    /** Waits for the thread in [scope]. */
    fun shutdown(scope: CoroutineScope) {
        interrupt()
        scope.launch(Dispatchers.IO) { join() }
    }
}
