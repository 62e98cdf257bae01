// Stand-in for shadowsocks-android's com.github.shadowsocks.net.DnsResolverCompat, reduced to the
// call this app makes. Its only caller is the resolver handed to LocalDnsWorker, which no query
// reaches in the stand-in, so there is nothing to resolve: a call fails.
package com.github.shadowsocks.net

import java.io.IOException

object DnsResolverCompat {
    @Suppress("UNUSED_PARAMETER")
    fun resolveRawOnActiveNetwork(query: ByteArray): ByteArray =
        throw IOException("the stand-in relays no DNS queries")
}
