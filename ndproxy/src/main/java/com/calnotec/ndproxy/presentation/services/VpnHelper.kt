/*
 * Connects a UI layer to ProxyService in three ways: explicit intents start and stop it, a binding
 * lets it be queried for state, and local broadcasts deliver connection state and traffic stats.
 * Subclasses override the open no-op callbacks to get status changes, stats, permission requests
 * and the bind event. Call init before anything else, since it registers both receivers and binds.
 * Pair it with dispose, which undoes both. proxyService is non-null only while bound, so every
 * query method returns false until the binding completes.
 */
package com.calnotec.ndproxy.presentation.services

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnotec.ndproxy.domain.extensions.hasNotificationPermission
import com.calnotec.ndproxy.domain.model.ConnectionStatus
import com.calnotec.ndproxy.domain.model.Stats
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

open class VpnHelper(private val context: Context) {
    private var proxyService: ProxyService? = null
    private var disposeJob: CompletableJob = SupervisorJob()

    /**
     * Takes the service instance from the binder that ProxyService returns. Clearing it on
     * disconnect lets bindToVPNService bind again later.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
            proxyService = (binder as ProxyService.LocalBinder).service
            onServiceConnected()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            proxyService = null
        }
    }
    /**
     * A missing "state" extra becomes an empty string and so maps to UNKNOWN. DISCONNECTED resets
     * the service's status if the helper is bound, and CONNECTED binds if it is not bound yet.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                val status =
                    mapToVpnConnectionStatus(intent.getStringExtra("state") ?: "")
                onConnectivityStatusChanged(status)
                if (status == ConnectionStatus.DISCONNECTED) {
                    proxyService?.setDefaultStatus()
                    disposeJob.cancel()
                } else if (status == ConnectionStatus.CONNECTED) {
                    bindToVPNService()
                    disposeJob.cancel()
                }
            }
        }
    }
    /**
     * Missing extras fall back to zero-looking text, so onStatsReceived always gets a complete
     * Stats.
     */
    private val statsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                val duration: String = intent.getStringExtra("duration") ?: "00:00:00"
                val byteIn: String = intent.getStringExtra("byteIn") ?: "0 b/s"
                val byteOut: String = intent.getStringExtra("byteOut") ?: "0 b/s"
                onStatsReceived(Stats(duration,  byteOut, byteIn))
            }
        }
    }

    /**
     * Registers the same receiver instances that dispose later unregisters, then tries to bind.
     */
    open fun init() {
        LocalBroadcastManager.getInstance( context ).registerReceiver( broadcastReceiver,
            IntentFilter( "connectionState" )
        )
        LocalBroadcastManager.getInstance( context ).registerReceiver( statsReceiver, IntentFilter( "statsState" ) )
        bindToVPNService()
    }

    open fun dispose() {
        LocalBroadcastManager.getInstance( context ).unregisterReceiver(
            broadcastReceiver
        )
        LocalBroadcastManager.getInstance( context ).unregisterReceiver( statsReceiver )
        // Exceptions from unbinding, such as when no binding is registered, are swallowed so that
        // dispose always finishes.
        try {
            context.unbindService(serviceConnection)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Two cases. Started: restart is true, so a disconnect is sent and then prepareVpn proceeds.
     * Not started: restart is false, prepareVpn finds hasConnectionStarted still false and
     * proceeds.
     */
    fun connect() {
        val restart = hasConnectionStarted()
        if (restart) {
            stopVpn()
        }
        // The stop request is handled asynchronously, so hasConnectionStarted is still true here;
        // the start request queued after it opens the new session.
        prepareVpn(restart)
    }

    /**
     * Notification permission is checked before VPN consent. VpnService.prepare returns an intent
     * when the user must still consent, or null when consent already exists, and only then is the
     * service started. Any exception is reported as DISCONNECTED.
     */
    private fun prepareVpn(restart: Boolean) {
        if (restart || !hasConnectionStarted()) {
            if (context.hasNotificationPermission()) {
                try {
                    val intent = VpnService.prepare(context)
                    if (intent != null) {
                        onRequestPermissionForVPN(intent)
                    } else {
                        startVpn()
                    }
                } catch (ignored: Exception) {
                    onConnectivityStatusChanged(ConnectionStatus.DISCONNECTED)
                }
            } else {
                onRequestPermissionForNotification()
            }
        }
    }

    /**
     * From API 26 the service is started with startForegroundService, which obliges the service to
     * call startForeground soon after.
     */
    private fun startVpn() {
        val intent = Intent(context, ProxyService::class.java)
        Log.d("TAG", "startVpn: ")
        intent.action = ProxyService.ACTION_CONNECT
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else context.startService(intent))
    }

    /**
     * The disconnect is delivered as a start command, so it reaches the service whether or not
     * this helper is bound.
     */
    fun stopVpn() {
        Log.d("TAG", "stopVpn: ")
        val intent = Intent(context, ProxyService::class.java)
        intent.action = ProxyService.ACTION_DISCONNECT
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else context.startService(intent))
    }

    fun isConnected(): Boolean {
        return proxyService?.isConnected() ?: false
    }


    /**
     * Returns the same value as hasConnectionStarted.
     */
    fun isConnecting(): Boolean {
        return proxyService?.hasConnectionStarted() ?: false
    }



    /**
     * Compares the extra with the simple class name of each status, so the sender must put exactly
     * that name in "state". Any other text gives UNKNOWN.
     */
    fun mapToVpnConnectionStatus(state: String): ConnectionStatus {
        return if (state == ConnectionStatus.DISCONNECTED::class.java.simpleName) {
            ConnectionStatus.DISCONNECTED
        } else if (state == ConnectionStatus.CONNECTED::class.java.simpleName) {
            ConnectionStatus.CONNECTED
        } else if (state == ConnectionStatus.ERROR::class.java.simpleName) {
            ConnectionStatus.ERROR
        } else if (state == ConnectionStatus.CONNECTING::class.java.simpleName) {
            ConnectionStatus.CONNECTING
        } else ConnectionStatus.UNKNOWN
    }


    open fun onConnectionTimeout() {}

    /**
     * Receives the consent intent from VpnService.prepare. Once consent is given, connect must be
     * called again to start the service.
     */
    open fun onRequestPermissionForVPN(intent: Intent) {}

    open fun onRequestPermissionForNotification() {}

    open fun onConnectivityStatusChanged(connectionStatus: ConnectionStatus) {}

    open fun onStatsReceived(stats: Stats) {

    }

    /**
     * Runs after proxyService is set, so the query methods reflect the service from this point.
     */
    open fun onServiceConnected() {

    }


    /**
     * Flags 0 leaves out BIND_AUTO_CREATE, so this bind never creates the service, and the
     * connection fires only once startVpn has it running. The null check avoids binding twice.
     */
    fun bindToVPNService() {
        if(proxyService==null){
            val intent = Intent(context, ProxyService::class.java)
            intent.action = ProxyService.ACTION_BIND
            context.bindService(intent, serviceConnection, 0)
        }
    }

    fun hasConnectionStarted(): Boolean {
        return proxyService?.hasConnectionStarted() ?: false
    }



}
