/*
 * Runs a device VPN that hands all tunneled traffic to a native SOCKS5 forwarder, and reports
 * progress through local broadcasts and a foreground notification. A connect intent reads the
 * selected server from prefs. A coroutine then builds the tun interface, writes a YAML config to
 * the cache directory and passes its path, with the tun file descriptor, to the native start call.
 * A retried reachability check decides whether the session is announced as connected. After that,
 * traffic measurement drives periodic stats broadcasts and notification updates. Disconnect
 * intents, revocation, destruction, setup failures and the measurer's time limit all end in
 * stopService, which resets the shared flags, closes the descriptor and leaves the foreground.
 */
package com.calnotec.ndproxy.presentation.services

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.app.NOTIFICATION_ID
import com.calnotec.ndproxy.app.STOP_TYPE_REPORT_NOT_SHOWN
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.domain.CONNECTION_REPORT
import com.calnotec.ndproxy.domain.LAST_CONNECTED_SERVER
import com.calnotec.ndproxy.domain.SELECTED_SERVER
import com.calnotec.ndproxy.domain.SERVER_IP
import com.calnotec.ndproxy.domain.model.ConnectionStatus
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.PingRepository
import com.calnotec.ndproxy.domain.repository.ProxyNotificationBuilder
import com.calnotec.ndproxy.domain.repository.TrafficSpeedMeasurer
import com.calnotec.ndproxy.presentation.utilz.extensions.isDataAvailable
import com.calnotec.ndproxy.presentation.utilz.extensions.isInternetAvailable

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.Authenticator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates Hilt_ProxyService on top of VpnService and injects the lateinit fields in
 * onCreate, so they are ready by the time onStartCommand runs.
 */
@AndroidEntryPoint(VpnService::class)
class ProxyService : Hilt_ProxyService() {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var pingRepository: PingRepository

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var notificationBuilder: ProxyNotificationBuilder

    @Inject
    lateinit var trafficSpeedMeasurer: TrafficSpeedMeasurer

    /**
     * Snapshot of SELECTED_SERVER taken on each connect. Analytics, notifications and the fallback
     * IP all read it, and it only changes on the next connect.
     */
    private var currentServer: ServerModel? = null

    /**
     * True from the moment the setup coroutine begins until stopService or a DISCONNECTED
     * broadcast clears it.
     */
    private var connectionStarted = false

    private var connectionJob: Job? = null


    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Non-null only while a tunnel is established; startService treats a non-null value as an
     * already running session.
     */
    private var tunFd: ParcelFileDescriptor? = null

    private val binder = LocalBinder()
    /**
     * Set by a CONNECTED broadcast and cleared by a DISCONNECTED one; bound clients read it
     * through isConnected.
     */
    private var connectedFlag = false
    private var isForegrounded = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("TAG", "onStartCommand: ${intent?.action.toString()}")
        // When the system restarts a sticky service it passes a null intent, which here tears
        // everything down instead of reconnecting.
        if (intent == null) {
            stopService(true)
            return START_NOT_STICKY
        }

        if (ACTION_DISCONNECT == intent.action) {
            stopService(true)
            return START_NOT_STICKY
        }

        // Other actions fall through without doing anything and still return START_STICKY.
        if (ACTION_CONNECT == intent.action) {
            startService()
        }

        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes false, so the native stop call is skipped on destruction.
        stopService(false)
    }

    override fun onRevoke() {
        super.onRevoke()
        // The system calls this when the VPN permission is withdrawn, for example when another VPN
        // takes over.
        stopService(true)
        Log.d("TAG", "onRevoke: $")
    }

    private fun startService() {
        Log.d("TAG", "startService: ssssssssss")
        // A second connect while a tunnel is open acts as a disconnect and starts nothing new.
        if (tunFd != null) {
            stopService(true)
            return
        }

        currentServer = appPrefs.getObject(SELECTED_SERVER, ServerModel::class.java)

        // CONNECTING is broadcast and shown on the caller's thread before any setup work begins.
        sendMessage(ConnectionStatus.CONNECTING)
        sendStatusNotification(ConnectionStatus.CONNECTING)

        // Cancelling the previous job keeps a single setup coroutine alive at a time.
        connectionJob?.cancel()
        connectionJob = CoroutineScope(Dispatchers.IO).launch {
            Log.d("TAG", "startService: scopessssss")
            connectionStarted = true
            configureSession()

            // Reachability is probed up to five times. On success, CONNECTION_REPORT is reset to
            // STOP_TYPE_REPORT_NOT_SHOWN.
            if (checkConnection()) {
                sendConnectivityStatus()
                appPrefs.putInt(CONNECTION_REPORT, STOP_TYPE_REPORT_NOT_SHOWN)
            } else {
                sendMessage(ConnectionStatus.ERROR)
                stopService(true)
            }
        }
    }

    private fun sendConnectivityStatus() {
        // For example, a countryName of "Germany" posts "connection_success_germany"; a null
        // server or country posts "connection_success_unknown".
        val locationName = currentServer?.countryName?.lowercase() ?: "unknown"

        postAnalytics("connection_success")
        postAnalytics("connection_success_$locationName")

        val ipAddress = currentServer?.ipaddress ?: "8.8.8.8"

        // The same address, or the same fallback, is later the key under which stopService saves
        // traffic data.
        appPrefs.putString(SERVER_IP, ipAddress)
        sendMessage(ConnectionStatus.CONNECTED)
        sendStatusNotification(ConnectionStatus.CONNECTED)

        // Measurement and the wake lock start only after CONNECTED has gone out.
        startSpeedNotification()
    }

    private suspend fun configureSession() {
        withContext(Dispatchers.IO) {
            val server = currentServer
            if (server == null) {
                stopService(false)
                return@withContext
            }

            // Reads SELECTED_SERVER from prefs again rather than storing currentServer.
            appPrefs.putObject(
                LAST_CONNECTED_SERVER,
                appPrefs.getObject(
                    SELECTED_SERVER,
                    ServerModel::class.java
                )
            )
            postAnalytics("connect_vpn_${server.countryName ?: "unknown"}")

            val builder = Builder()
            // The tun descriptor handed to native code is non-blocking.
            builder.setBlocking(false)
            builder.setMtu(server.tunnelMtu)

            var route = ""

            // Builds the session label: both families give "IPv4 + IPv6/Global", only IPv6 gives
            // "IPv6/Global", and neither gives "/Global".
            if (server.isIpv4Enabled) {
                builder.addAddress(server.tunnelIpv4Address, server.ipV4Prefix)
                // A zero-length prefix routes every IPv4 destination into the tunnel; the IPv6
                // block does the same with "::".
                builder.addRoute("0.0.0.0", 0)
                if (server.dnsIpv4.isNotEmpty()) {
                    builder.addDnsServer(server.dnsIpv4)
                }
                route += "IPv4"
            }

            if (server.isIpv6Enabled) {
                builder.addAddress(server.tunnelIpv6Address, server.ipV6Prefix)
                builder.addRoute("::", 0)
                if (server.dnsIpv6.isNotEmpty()) {
                    builder.addDnsServer(server.dnsIpv6)
                }
                if (route.isNotEmpty()) {
                    route += " + "
                }
                route += "IPv6"
            }

            route += "/Global"

            try {
                // Keeps this app's own sockets, such as the ping check, outside the tunnel; a
                // failure here is ignored and setup continues.
                builder.addDisallowedApplication(applicationContext.packageName)
            } catch (e: Exception) {
            }

            builder.setSession(route)
            // establish returns null when the app is not prepared as the VPN, and that ends setup.
            tunFd = builder.establish()
            if (tunFd == null) {
                stopService(false)
                return@withContext
            }

            // The same cache file is reused and overwritten on every connect.
            val config = File(cacheDir, "tproxy.conf")
            try {
                config.createNewFile()
                val fos = FileOutputStream(config, false)

                // The protocol value under udp is "tcp" when isUDPInTcp is set, otherwise "udp".
                var tproxyConf = """
                    misc:
                      task-stack-size: ${server.taskStackSize}
                    tunnel:
                      mtu: ${server.tunnelMtu}
                    socks5:
                      port: ${server.port}
                      address: '${server.ipaddress}'
                      udp: '${if (server.isUDPInTcp) "tcp" else "udp"}'
                    
                    """.trimIndent()

                // Credentials are written only when both are non-empty. Their two-space indent
                // places them under the socks5 block, after the udp line.
                if (server.userName.isNotEmpty() && server.password.isNotEmpty()) {
                    tproxyConf += "  username: '${server.userName}'\n  password: '${server.password}'\n"
                }

                fos.use { it.write(tproxyConf.toByteArray()) }
            } catch (e: IOException) {
                sendMessage(ConnectionStatus.ERROR)
                stopService(false)
                return@withContext
            } catch (e: Exception) {
                sendMessage(ConnectionStatus.ERROR)
                stopService(false)
                return@withContext
            }

            try {
                tunFd?.let {
                    // Passes the raw descriptor number; the ParcelFileDescriptor stays owned here
                    // and is closed in stopService.
                    ProxyStartService(config.absolutePath, it.fd)
                }
            } catch (e: UnsatisfiedLinkError) {
                sendMessage(ConnectionStatus.ERROR)
                stopService(false)
            } catch (e: Exception) {
                sendMessage(ConnectionStatus.ERROR)
                stopService(false)
            }
        }
    }

    /**
     * stopNdk chooses whether the native proxy is told to stop; onDestroy passes false.
     * Broadcasts DISCONNECTED and zeroed stats so receivers reset their display.
     */
    private fun stopService(stopNdk: Boolean) {
        // Cleared first so the next connect promotes the service to the foreground again.
        isForegrounded = false

        releaseWakeLock()
        trafficSpeedMeasurer.stopMeasuring()

        // The DISCONNECTED broadcast also clears connectedFlag and connectionStarted. The call
        // with no arguments then broadcasts zeroed stats using the defaults.
        sendMessage(ConnectionStatus.DISCONNECTED)
        sendMessage()

        val ipAddress = currentServer?.ipaddress ?: "8.8.8.8"
        trafficSpeedMeasurer.saveDataInPrefs(ipAddress)

        try {
            // The native stop runs in its own coroutine, so this method does not wait for it
            // before closing the descriptor.
            if (tunFd != null) {
                clearTunnel(stopNdk)
                tunFd?.close()
            }
            // Removes any process-wide proxy authenticator.
            Authenticator.setDefault(null)
        } catch (e: UnsatisfiedLinkError) {
        } catch (_: Exception) {
        }
        connectionStarted = false
        connectionJob?.cancel()
        connectionJob = null
        tunFd = null

        try {
            // true also removes the ongoing notification.
            @Suppress("DEPRECATION")
            stopForeground(true)
        } catch (_: Exception) {
        }
    }

    private fun sendStatusNotification(status: ConnectionStatus) {
        Log.d("TAG", "startService: $status")
        // The status notification shows cityName, while the speed notification uses countryName;
        // both fall back to R.string.proxy.
        notificationBuilder.sendStatusNotification(
            locationName = currentServer?.cityName ?: getString(R.string.proxy),
            connectionStatus = status.javaClass.simpleName,
            startForegroundOrNotify = { startForegroundOrNotify() },
        )
    }

    private fun startSpeedNotification() {
        acquireWakeLock()
        // On each measurement tick the totals and duration are broadcast as statsState and the
        // notification is refreshed. When the measurer's time runs out, it triggers a full stop.
        trafficSpeedMeasurer.startMeasuring(
            speed = { totalIn, totalOut, duration ->
                sendMessage(duration, totalIn, totalOut)
                notificationBuilder.sendSpeedNotification(
                    locationName = currentServer?.countryName ?: getString(R.string.proxy),
                    totalIn = totalIn,
                    totalOut = totalOut,
                    startForegroundOrNotify = { startForegroundOrNotify() },
                )
            },
            stopMeasuringTimeEnded = {
                stopService(true)
            }
        )
    }

    /**
     * The first call promotes the service to the foreground; later calls only replace notification
     * NOTIFICATION_ID. stopService clears isForegrounded so the next connect calls startForeground again.
     */
    internal fun startForegroundOrNotify() {
        if (isForegrounded) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
            return
        }
        isForegrounded = true
        @Suppress("DEPRECATION")
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * True between a CONNECTED broadcast and the next DISCONNECTED one.
     */
    fun isConnected(): Boolean {
        Log.d("TAG", "isConnected: $connectedFlag")
        return connectedFlag
    }

    fun hasConnectionStarted(): Boolean {
        return connectionStarted
    }

    /**
     * Holds the simple class name of the last status broadcast.
     */
    private var state = ""

    fun setDefaultStatus() {
        state = ""
    }

    override fun onBind(intent: Intent): IBinder? {
        val action = intent.action
        // Only ACTION_BIND returns the local binder; any other intent gets VpnService's own
        // binding.
        if (action != null && action == ACTION_BIND) return binder
        return super.onBind(intent)
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the running instance so bound in-process clients can call its public methods.
         */
        val service: ProxyService get() = this@ProxyService
    }

    private fun sendMessage(state: ConnectionStatus) {
        // Flags are updated before the broadcast, so a receiver that queries the service back sees
        // the new state.
        when (state) {
            ConnectionStatus.DISCONNECTED -> {
                connectedFlag = false
                connectionStarted = false
            }

            ConnectionStatus.CONNECTED -> {
                connectedFlag = true
            }

            else -> Unit
        }

        val intent = Intent("connectionState")
        // Receivers get the status as its simple class name under "state", not as the enum-like
        // object.
        intent.putExtra("state", state.javaClass.simpleName)

        this.state = state.javaClass.simpleName
        val manager = LocalBroadcastManager.getInstance(applicationContext)
        manager.sendBroadcast(intent)
    }

    private fun sendMessage(
        duration: String = "00 : 00 : 00",
        byteIn: String = "0 b/s",
        byteOut: String = "0 b/s",
    ) {
        // Durations and rates arrive already formatted as strings; an argument left out falls back
        // to its zero text.
        val intent = Intent("statsState")
        intent.putExtra("duration", duration)
        intent.putExtra("byteIn", byteIn)
        intent.putExtra("byteOut", byteOut)

        val manager = LocalBroadcastManager.getInstance(applicationContext)
        manager.sendBroadcast(intent)
    }

    private suspend fun checkConnection(attempt: Int = 1): Boolean {
        // With no network or no data, the check fails at once without retrying.
        if (!isInternetAvailable() || !isDataAvailable()) return false

        val isValid = try {
            // currentServer is read with a non-null assertion. If the ping throws, the exception
            // is treated the same as a failed ping.
            pingRepository.calculatePingForInternet(currentServer!!)
        } catch (e: Exception) {
            false
        }

        if (isValid) return true

        // Trace: attempts 1 to 4 each fail and wait one second, and attempt 5 returns false, so at
        // most about four seconds of delay plus five pings.
        if (attempt >= 5) return false

        delay(1000)
        return checkConnection(attempt + 1)
    }

    private fun acquireWakeLock() {
        try {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "my:proxy_wake_lock"
            )
            // 1,800,000 ms is a 30-minute cap, after which the partial wake lock releases itself.
            wakeLock?.acquire(1800000L)
        } catch (e: Exception) {
        }
    }

    private fun releaseWakeLock() {
        try {
            // Release is guarded by isHeld because releasing a lock that is not held throws.
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (e: Exception) {
        }
    }

    private fun clearTunnel(stopNdk: Boolean) {
        // With stopNdk false the native side is not told to stop.
        if (stopNdk) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    ProxyStopService()
                } catch (e: UnsatisfiedLinkError) {
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Implemented in native code; every call site catches UnsatisfiedLinkError.
     */
    private external fun ProxyStartService(configPath: String, fd: Int)
    private external fun ProxyStopService()

    companion object {
        // Connect, disconnect and bind intents must carry exactly these action strings to be
        // recognised.
        const val ACTION_CONNECT = "com.calnotec.proxyest.CONNECT"
        const val ACTION_DISCONNECT = "com.calnotec.proxyest.DISCONNECT"
        const val ACTION_BIND = "com.calnotec.proxyest.bind"
    }
}
