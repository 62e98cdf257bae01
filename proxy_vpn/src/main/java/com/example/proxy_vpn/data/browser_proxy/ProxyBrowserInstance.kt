package com.example.proxy_vpn.data.browser_proxy

import android.content.Context
import com.github.shadowsocks.bg.GuardedProcessPool
import com.github.shadowsocks.database.Profile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The browser's shadowsocks client for one profile: ss-local listening on 127.0.0.1:1080, the
 * SOCKS address that ProxyUtils gives the WebView. The constructor throws IllegalArgumentException
 * for a profile that cannot be connected (no host, port, password or method).
 */
class ProxyBrowserInstance(private val profile: Profile) {

    companion object {
        private const val LOCAL_ADDRESS = "127.0.0.1"
        private const val SOCKS_PORT = 1080

        /** ss-local ships as a native library, so it is unpacked where it can be executed. */
        private const val SS_LOCAL = "libsslocal.so"
    }

    private var configFile: File? = null

    init {
        require(profile.host.isNotBlank()) { "profile has no server address" }
        require(profile.remotePort in 1..65535) { "invalid server port ${profile.remotePort}" }
        require(profile.password.isNotEmpty()) { "profile has no password" }
        require(profile.method.isNotBlank()) { "profile has no encryption method" }
    }

    /**
     * Writes the client's config to configFile and starts ss-local in processes (which guards it and
     * reports it if it dies).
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
    }

    /**
     * Removes the config, which holds the server password. The process itself is ended by closing
     * its pool.
     */
    fun shutdown() {
        configFile?.delete()
        configFile = null
    }
}
