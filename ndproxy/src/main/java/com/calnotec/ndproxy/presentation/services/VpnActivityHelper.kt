/*
 * Connects the shared VPN helper logic to one AppCompatActivity and its ConnectViewModel. A
 * lifecycle observer loads server data at creation, binds to the VPN service on each start, and
 * cancels view-model jobs and disposes on destroy. Service callbacks for status, stats and
 * connection are pushed into the view model. initializeAndObserve works the other way, turning
 * connection commands from the view model into connect, stop or reconnect calls. Each permission
 * launcher result ends either in connect() or in resetting the pre-connection status to
 * DISCONNECTED.
 */
package com.calnotec.ndproxy.presentation.services

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.domain.extensions.hasNotificationPermission
import com.calnotec.ndproxy.domain.model.ConnectionStatus
import com.calnotec.ndproxy.domain.model.Stats
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectUiState
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectViewModel
import com.calnotec.ndproxy.presentation.widgets.dialogs.notificationPermissionDialog
import kotlinx.coroutines.Job

class VpnActivityHelper(private val activity: AppCompatActivity) : VpnHelper(activity) {

    /**
     * Set false when the service is found connected or connecting at bind time, and true
     * otherwise.
     */
    private var shouldUpdateSelectedServer = true

    /**
     * Activity-scoped and lazy, so the first lifecycle callback that touches it creates or fetches
     * the view model.
     */
    private val connectViewModel by activity.viewModels<ConnectViewModel>()

    private val lifecycleObserver =
        object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                connectViewModel.getPreConnectionStatus {
                    // Servers are refreshed only when idle. For example, a Connected state gives
                    // enableRefresh = false, so the current list is kept while a tunnel is up.
                    val enableRefresh = it != ConnectUiState.Connected && it != ConnectUiState.Connecting
                    connectViewModel.getServers(enableRefresh)

                }
                connectViewModel.getSelectedServer()

            }
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Runs on every start, not just the first, so the service is rebound after the
                // activity returns from the background.
                bindToVPNService()
            }



            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                connectViewModel.cancelJobs()
                dispose()
            }

        }

    init {
        // Added in init, after connectViewModel and lifecycleObserver are initialized. An observer
        // added later still receives onCreate and onStart up to the current state.
        activity.lifecycle.addObserver(lifecycleObserver)
    }


    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. A declined consent puts the UI back to DISCONNECTED.
     */
    private val vpnPermissionLauncher = activity.registerForActivityResult(
        VPNServiceContract()
    ) { result ->
        if (result)
            connect()
        else
            connectViewModel.setPreConnectionStatus(ConnectionStatus.DISCONNECTED)
    }


    private val notificationPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) connect()
        else notificationPermissionDialogSettings()
    }
    /**
     * The result code is ignored because the settings screen returns no useful result. The
     * permission is checked again instead, so a user who still refuses gets the dialog again.
     */
    private val settingsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (activity.hasNotificationPermission())
            connect()
        else
            notificationPermissionDialogSettings()
    }


    /**
     * Passes the VPN consent intent through unchanged and maps only RESULT_OK to true, so cancel
     * and every other code count as refusal.
     */
    private class VPNServiceContract : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    override fun onRequestPermissionForVPN(intent: Intent) {
        super.onRequestPermissionForVPN(intent)
        vpnPermissionLauncher.launch(intent)
    }

    override fun onRequestPermissionForNotification() {
        super.onRequestPermissionForNotification()
        notificationPermissionLauncher.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    override fun onConnectivityStatusChanged(connectionStatus: ConnectionStatus) {
        super.onConnectivityStatusChanged(connectionStatus)
        connectViewModel.updateState(connectionStatus)
    }

    override fun onStatsReceived(stats: Stats) {
        super.onStatsReceived(stats)
        connectViewModel.updateStats(stats)
    }

    /**
     * Seeds the UI from the service's real state once bound, so a tunnel that was already running
     * shows as connected or connecting.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        if (isConnected()) {
            shouldUpdateSelectedServer = false
            connectViewModel.setPreConnectionStatus(ConnectionStatus.CONNECTED)
        } else if (isConnecting()) {
            shouldUpdateSelectedServer = false
            connectViewModel.setPreConnectionStatus(ConnectionStatus.CONNECTING)
        } else if (!isConnected()) {
            shouldUpdateSelectedServer = true
            connectViewModel.setPreConnectionStatus(ConnectionStatus.DISCONNECTED)
        }

    }






    /**
     * The returned Job lets the caller cancel collection. launchWhenCreated suspends the block
     * while the activity is below CREATED.
     */
    fun initializeAndObserve(): Job {
        init()
        return activity.lifecycleScope.launchWhenCreated {
            connectViewModel.getStatus()
            connectViewModel.getStats()
            // collect suspends for as long as the coroutine lives, so nothing can follow it in
            // this block. Any state other than the three commands is ignored.
            connectViewModel.connectionStatus.collect { state ->
                Log.d("TAG", "connect: $state")
                when (state) {

                    is ConnectionStatus.NewConnection -> {
                        setConnection()
                    }

                    is ConnectionStatus.StopConnection -> {
                        stopConnection()
                    }
                    is ConnectionStatus.Reconnect -> {
                        Log.d("TAG", "initializeAndObserve:reconnct ")
                        stopConnection()
                        // Gives the stop time to take effect before a new connection starts, so a
                        // reconnect takes at least 700 ms.
                        kotlinx.coroutines.delay(700L)
                        setConnection()
                    }
                    else -> {}
                }

            }
        }

    }

    private fun notificationPermissionDialogSettings() {
        // The status is reset before the dialog is shown, so the UI does not stay in a pending
        // state if the dialog is dismissed.
        connectViewModel.setPreConnectionStatus(ConnectionStatus.DISCONNECTED)
        activity.notificationPermissionDialog {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            // The package scheme makes the settings screen open on this app's own details page.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            settingsLauncher.launch(intent)

        }
    }
    internal fun stopConnection() {
        // Analytics is posted on every stop request, even when no connection had started.
        activity.postAnalytics("disconnect_vpn")

        if (hasConnectionStarted()) {
            stopVpn()
        }
    }

    internal fun setConnection() {
        // If no server is selected, the connect request is dropped without any feedback.
        if (connectViewModel.isServerSelected())
            connect()
    }

}
