/*
 * Wraps a Shadowsocks service connection so a caller can start and stop a VPN, and turns the
 * service's states into ConnectionStatus hooks that a subclass overrides. init registers a
 * receiver for "statsState" broadcasts, which passes their "duration" extra to onTimeReceived, and
 * then binds the connection. dispose undoes both, so each init call needs a matching dispose call.
 * connect checks notification permission and VpnService.prepare, hands any missing permission to
 * the subclass hooks, and then startVpn pushes the selected server to Core and starts the service.
 * Every state the service reports, whether on bind or through stateChanged, passes through
 * changeState, which stores it and maps it to a status.
 */
package com.example.proxy_vpn.data.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.os.RemoteException
import com.example.proxy_vpn.admob.ConnectionInterstitial
import com.example.proxy_vpn.admob.admob_interstitial_id_connection
import com.example.proxy_vpn.core.extensions.hasNotificationPermission
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.domain.model.ConnectionStatus
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The class is open so a subclass can override the hooks near the end, and the helper passes
 * itself as the callback to connection.connect.
 */
open class VpnHelper(private val context: Context) : ShadowsocksConnection.Callback {
    private var selectedServer: ServerModel? = null // Store the selected server
    private var state: BaseService.State = BaseService.State.Idle
    /**
     * This binding is made in bindToVPNService, made again in onBinderDied and released in
     * dispose.
     */
    private val connection = ShadowsocksConnection(true)
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                // A missing duration extra is still delivered, as an empty string, rather than
                // being dropped.
                val duration = intent.getStringExtra("duration") ?: ""
                onTimeReceived(ConnectionTime(duration))
            }
        }
    }

    /**
     * This is the only place state is written. Idle and Stopping update it but raise no status
     * hook, so observers keep the last status. For example, Failed with no server selected reports
     * ERROR and posts "connection_failed_null", because a null in a string template prints as
     * null.
     */
    private fun changeState(s: BaseService.State) {
        state = s
        Timber.d("changeState: $s")
        when (s) {
            BaseService.State.Stopped -> {
                onConnectivityStatusChanged(ConnectionStatus.DISCONNECTED)
            }

            BaseService.State.Connecting -> {
                onConnectivityStatusChanged(ConnectionStatus.CONNECTING)
            }

            BaseService.State.Connected -> {
                onConnectivityStatusChanged(ConnectionStatus.CONNECTED)
            }

            BaseService.State.Failed -> {
                onConnectivityStatusChanged(ConnectionStatus.ERROR)
                postAnalytics(context, "connection_failed_${selectedServer?.countryName}")
            }

            BaseService.State.Idle -> {}
            BaseService.State.Stopping -> {}
        }
    }

    /**
     * Nothing happens while a start is still Connecting. Notification permission comes first, and
     * no VPN step runs without it. VpnService.prepare returns an Intent while the user still has
     * to approve the VPN, and returns null once approved, which starts the VPN at once.
     */
    private fun prepareVpn() {
        if (!hasConnectionStarted()) {
            if (context.hasNotificationPermission()) {
                try {
                    val intent = VpnService.prepare(context)
                    if (intent != null) {
                        onRequestPermissionForVPN(intent)
                    } else {
                        startVpn()
                    }
                } catch (e: Exception) {
                    // Reported as a failed start, so the caller does not wait on a connection.
                    Timber.e(e, "prepareVpn")
                    changeState(BaseService.State.Failed)
                }
            } else {
                onRequestPermissionForNotification()
            }
        }
    }

    private fun startVpn() {
        // The mode is set before Core.startService, so the start uses vpn mode whatever the
        // preferences held.
        if (PrefUtils.selectedServiceMode != "vpn") {
            PrefUtils.selectedServiceMode = "vpn"
        }
        postAnalytics(context, "connection_success_${selectedServer?.countryName}") // Post analytics
        // A null selection leaves Core.serverModel as it was.
        selectedServer?.let { Core.serverModel = it }
        Core.startService()
        // The ad load runs one second later in a new scope that is not tied to this helper, so
        // dispose does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {

            delay(1000)
            ConnectionInterstitial.loadIntersAd(context, admob_interstitial_id_connection)
        }
        postAnalytics(context, "connection_success")
    }

    fun bindToVPNService() {
        connection.connect(context, this)
        // This hook fires right after the bind request, which may be before onServiceConnected
        // supplies the real state.
        onConnectionStatusChanged()
    }

    fun connect() {
        if (hasConnectionStarted()) {
            stopVpn()
        }
        prepareVpn()
        // These events are posted on every call, even when prepareVpn does nothing or is waiting
        // for a permission.
        postAnalytics(context, "connect_proxy_${selectedServer?.countryName}") // Post analytics
        postAnalytics(context, "connect_proxy")
    }

    open fun dispose() {
        // init must have run first, because Android throws IllegalArgumentException when
        // unregistering a receiver that was never registered.
        context.unregisterReceiver(broadcastReceiver)
        connection.disconnect(context)
    }

    fun hasConnectionStarted(): Boolean {
        // This is true only in Connecting, so connect and prepareVpn treat a Connected state as
        // not started.
        return (state == BaseService.State.Connecting)
    }

    open fun init() {
        val intentFilter = IntentFilter("statsState")
        // The flag argument exists from API 33, and RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcastReceiver,
                intentFilter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
        bindToVPNService()
    }

    fun isConnected(): Boolean {
        return isVpnConnected()
    }

    fun isConnecting(): Boolean {
        return hasConnectionStarted()
    }

    open fun isVpnConnected(): Boolean {
        return state == BaseService.State.Connected
    }

    fun mapToVpnConnectionStatus(state: String): ConnectionStatus {
        // Only the exact upper-case names match, so "connected" or any other string gives UNKNOWN.
        return when (state) {
            "DISCONNECTED" -> ConnectionStatus.DISCONNECTED
            "CONNECTED" -> ConnectionStatus.CONNECTED
            else -> ConnectionStatus.UNKNOWN
        }
    }
    override fun onBinderDied() {
        super.onBinderDied()
        // The dead binding is dropped and rebuilt with the same callback, so state again arrives
        // through onServiceConnected.
        connection.disconnect(context)
        connection.connect(context, this)
    }

    // Callbacks for subclasses
    open fun onConnectionStatusChanged() {}
    open fun onConnectionTimeout() {}
    open fun onConnectivityStatusChanged(connectionStatus: ConnectionStatus) {}
    open fun onRequestPermissionForNotification() {}
    open fun onRequestPermissionForVPN(intent: Intent) {}

    /** Picks up the service's current state once bound. */
    override fun onServiceConnected(service: IShadowsocksService) {
        changeState(
            try {
                // service.state is used as an index into the enum's declaration order. A
                // RemoteException falls back to Idle, which changeState reports to no hook.
                BaseService.State.entries[service.state]
            } catch (e: RemoteException) {
                BaseService.State.Idle
            }
        )
    }

    override fun onServiceDisconnected() {
        super.onServiceDisconnected()
    }

    open fun onTimeReceived(time: ConnectionTime) {}

    fun setSelectedServer(selectedServer: ServerModel?) {
        this.selectedServer = selectedServer
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // Profile name and message are ignored, and only the state is kept.
        changeState(state)
    }

    fun stopVpn() {
        // state is not touched here; it changes only when the service reports back.
        Core.stopService()
    }

    override fun trafficPersisted(profileId: Long) {
        super.trafficPersisted(profileId)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
        super.trafficUpdated(profileId, stats)
        // Each update is only logged, and the stats are not otherwise used.
        Timber.d("$profileId--$stats")
    }
}
