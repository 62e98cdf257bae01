package com.example.proxy_vpn.data.browser_proxy

import android.content.Context
import com.github.shadowsocks.bg.GuardedProcessPool
import com.github.shadowsocks.database.Profile
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The browser's shadowsocks client for one profile: ss-local listening on 127.0.0.1:1080, the
 * SOCKS address that ProxyUtils gives the WebView. The constructor throws IllegalArgumentException
 * for a profile that cannot be connected (no host, port, password or method).
 */
class ProxyBrowserInstance(private val profile: Profile) {

    companion object {
        const val LOCAL_ADDRESS = "127.0.0.1"
        const val SOCKS_PORT = 1080

        /** ss-local ships as a native library, so it is unpacked where it can be executed. */
        private const val SS_LOCAL = "libsslocal.so"
        private const val READY_TIMEOUT_MS = 5000L
        private const val READY_POLL_MS = 100L
        private const val CONNECT_TIMEOUT_MS = 200
    }

    private var configFile: File? = null

    init {
        require(profile.host.isNotBlank()) { "profile has no server address" }
        require(profile.remotePort in 1..65535) { "invalid server port ${profile.remotePort}" }
        require(profile.password.isNotEmpty()) { "profile has no password" }
        require(profile.method.isNotBlank()) { "profile has no encryption method" }
    }

    /**
     * Writes the client's config to configFile, starts ss-local in processes (which guards it and
     * reports it if it dies) and returns once the SOCKS port answers, after five seconds, or when
     * the pool is closed.
     * mode is the config's "mode", e.g. "tcp_only"; stat is where ss-local writes its traffic
     * counters.
     */
    suspend fun start(
        context: Context,
        stat: File,
        configFile: File,
        mode: String,
        processes: GuardedProcessPool
    ) {
        val config = JSONObject()
            .put("server", profile.host)
            .put("server_port", profile.remotePort)
            .put("password", profile.password)
            .put("method", profile.method)
            .put("local_address", LOCAL_ADDRESS)
            .put("local_port", SOCKS_PORT)
            .put("mode", mode)
        withContext(Dispatchers.IO) {
            configFile.parentFile?.mkdirs()
            configFile.writeText(config.toString())
        }
        this.configFile = configFile
        processes.start(
            listOf(
                File(context.applicationInfo.nativeLibraryDir, SS_LOCAL).absolutePath,
                "--stat-path", stat.absolutePath,
                "-c", configFile.absolutePath
            )
        )
        awaitSocksPort(processes)
    }

    /**
     * Removes the config, which holds the server password. The process itself is ended by closing
     * its pool.
     */
    fun shutdown() {
        configFile?.delete()
        configFile = null
    }

    /**
     * Stops waiting early when the pool has been closed (ss-local could not start).
     */
    private suspend fun awaitSocksPort(processes: GuardedProcessPool) {
        var waited = 0L
        while (waited < READY_TIMEOUT_MS && processes.isActive) {
            val open = withContext(Dispatchers.IO) {
                try {
                    Socket().use {
                        it.connect(InetSocketAddress(LOCAL_ADDRESS, SOCKS_PORT), CONNECT_TIMEOUT_MS)
                    }
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (open) return
            delay(READY_POLL_MS)
            waited += READY_POLL_MS
        }
    }
}
