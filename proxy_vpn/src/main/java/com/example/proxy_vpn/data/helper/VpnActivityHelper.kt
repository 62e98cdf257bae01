/*
 * Connects a VPN helper to the home screen's view model inside one activity. Commands flow one
 * way: statuses collected from the view model's connectionStatus flow become calls to the
 * inherited connect and stop actions. Results flow the other way: VpnHelper callbacks push
 * connection state, elapsed time, traffic stats and timeouts back into the view model. Permission
 * prompts for VPN consent and notifications go through activity result launchers that call
 * connect() again once approval is given. The launchers are registered while the object is
 * constructed, so it must be built before the activity reaches STARTED.
 */
package com.example.proxy_vpn.data.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.proxy_vpn.core.extensions.hasNotificationPermission
import com.example.proxy_vpn.core.isAnySystemDialogShown
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.domain.model.ConnectionStatus
import com.example.proxy_vpn.domain.model.ConnectionStatus.CONNECTED
import com.example.proxy_vpn.domain.model.ConnectionStatus.CONNECTING
import com.example.proxy_vpn.domain.model.ConnectionStatus.DISCONNECTED
import com.example.proxy_vpn.domain.model.ConnectionStatus.ERROR
import com.example.proxy_vpn.domain.model.ConnectionStatus.NEW_CONNECTION
import com.example.proxy_vpn.domain.model.ConnectionStatus.RECONNECT
import com.example.proxy_vpn.domain.model.ConnectionStatus.STOP_CONNECTION
import com.example.proxy_vpn.presentation.fragments.home.HomeViewModel
import com.example.proxy_vpn.presentation.widgets.dialogs.showNotificationPermissionDialog
import com.github.shadowsocks.aidl.TrafficStats
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnActivityHelper(private val activity: AppCompatActivity) : VpnHelper(activity) {
    /**
     * Resolved lazily from the activity's ViewModelStore, so this helper shares the activity's
     * instance of the view model.
     */
    private val connectViewModel: HomeViewModel by activity.viewModels()

    override fun dispose() {
        // Runs the base cleanup first, then cancels the view model's own jobs.
        super.dispose()
        connectViewModel.cancelJobs()
    }

    private val lifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Binding runs on every start, not only the first.
            bindToVPNService()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Ties dispose() to the activity's destruction, so callers need not call it
            // themselves.
            dispose()
        }
    }

    init {
        // Property initializers run in declaration order, so lifeCycleObserver is already set when
        // this block adds it.
        activity.lifecycle.addObserver(lifeCycleObserver)
    }

    private val vpnResultContract =
        activity.registerForActivityResult(VPNServiceContract()) { result ->
            isAnySystemDialogShown = true
            // True only for RESULT_OK (see parseResult); on approval the connect attempt is
            // retried, and a denial resets the pending status.
            if (result) {
                connect()
            } else {
                connectViewModel.preConnectionStatus = DISCONNECTED
            }
        }

    private val notificationPermission =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            isAnySystemDialogShown = true
            if (isGranted) {
                connect()
            } else {
                // A refusal leads to a dialog that can open the app's settings screen.
                notificationPermissionDialogSettings()
            }
        }

    private val settingsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        isAnySystemDialogShown = true
        // The settings screen returns no usable result, so the permission is checked again
        // directly.
        if (activity.hasNotificationPermission()) {
            connect()
        } else {
            notificationPermissionDialogSettings()
        }
    }

    private fun notificationPermissionDialogSettings() {
        // Resets the pending status before the dialog, so a refusal never leaves the UI in a
        // connecting state.
        connectViewModel.preConnectionStatus = DISCONNECTED
        activity.showNotificationPermissionDialog(
            {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.setData(uri)
                // The settingsLauncher callback comes back to this method while permission is
                // still missing, so the user can loop until it is granted.
                settingsLauncher.launch(intent)
            },
        )
    }

    private fun setConnection() {
        // The server is set before connect(); lastConnectedServer is updated only when a server is
        // actually selected.
        setSelectedServer(connectViewModel.currentSelectedServer)
        connectViewModel.currentSelectedServer?.let {
            connectViewModel.lastConnectedServer = it
        }
        connect()
    }

    private fun stopConnection() {
        // If nothing has started, there is no tunnel to stop, so the status is set to DISCONNECTED
        // directly and an analytics event is logged.
        if (hasConnectionStarted() || isVpnConnected()) {
            stopVpn()
        } else {
            activity.postAnalytics("disconnect_proxy")
            connectViewModel.preConnectionStatus = DISCONNECTED
        }
    }

    fun initializeAndObserve(): Job {
        // init() runs before collection starts, so commands reach an initialized helper; the
        // returned Job lets the caller cancel collection.
        init()
        return activity.lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                connectViewModel.connectionStatus
                    .collect { connectionStatus ->
                        when (connectionStatus) {
                            NEW_CONNECTION -> setConnection()
                            STOP_CONNECTION -> stopConnection()
                            RECONNECT -> {
                                stopConnection()
                                // The collector suspends for 200 ms here, so later status
                                // emissions wait until setConnection() has run.
                                delay(200)
                                setConnection()
                            }

                            ERROR -> stopConnection()
                            else -> {}
                        }
                    }
            }
        }
    }

    override fun onConnectionStatusChanged() {
        super.onConnectionStatusChanged()
        // Branches are checked in order: connected wins over connecting, and any other
        // not-connected state maps to DISCONNECTED.
        when {
            isConnected() -> connectViewModel.preConnectionStatus = CONNECTED
            isConnecting() -> connectViewModel.preConnectionStatus = CONNECTING
            !isConnected() -> connectViewModel.preConnectionStatus = DISCONNECTED
        }
    }

    override fun onConnectionTimeout() {
        super.onConnectionTimeout()
        // A timeout is shown as ERROR rather than DISCONNECTED.
        connectViewModel.preConnectionStatus = ERROR
    }

    override fun onConnectivityStatusChanged(connectionStatus: ConnectionStatus) {
        super.onConnectivityStatusChanged(connectionStatus)
        connectViewModel.updateState(connectionStatus)
    }

    override fun onRequestPermissionForNotification() {
        super.onRequestPermissionForNotification()
        // VpnHelper calls this when it needs the POST_NOTIFICATIONS permission; its result arrives
        // in the notificationPermission callback.
        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onRequestPermissionForVPN(intent: Intent) {
        super.onRequestPermissionForVPN(intent)
        // The consent intent from VpnHelper is launched as-is; its outcome arrives in the
        // vpnResultContract callback.
        vpnResultContract.launch(intent)
    }

    override fun onTimeReceived(time: ConnectionTime) {
        super.onTimeReceived(time)
        connectViewModel.updateTime(time)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
        super.trafficUpdated(profileId, stats)
        connectViewModel.updateDataUsed(stats)
    }

    private class VPNServiceContract : ActivityResultContract<Intent, Boolean>() {
        /**
         * Passes the given intent through unchanged, so VpnHelper decides which consent screen is
         * shown.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * Only an approved VPN consent dialog (RESULT_OK) counts as granted; cancel or any other
         * code gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}
