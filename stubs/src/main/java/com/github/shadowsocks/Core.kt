// Stand-in for the shadowsocks-android `core` module's Core object (com.github.shadowsocks.Core),
// written from this app's calls only. It does no tunnelling: startService()/stopService() drive the
// in-process stand-in engine (bg.StubEngine), which reports states to ShadowsocksConnection callbacks.
// updateNotificationChannels creates the VPN service's notification channel, named in the current
// locale; the stand-in engine posts no notification on it.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.bg.VpnService
import kotlin.reflect.KClass

object Core {
    private const val CHANNEL_VPN = "service-vpn"
    private const val TAG = "Core"

    lateinit var app: Application
        private set

    /** Device-protected storage, readable before the user unlocks the device. */
    val deviceStorage: Context by lazy { app.createDeviceProtectedStorageContext() }

    /**
     * The server the next [startService] connects to. The app assigns its own
     * com.github.shadowsocks.preference.ServerModel here; the engine reads its fields by name.
     */
    @Volatile
    var serverModel: Any? = null

    @Suppress("UNUSED_PARAMETER")
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        updateNotificationChannels()
    }

    fun updateNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !::app.isInitialized) return
        val manager = app.getSystemService(NotificationManager::class.java) ?: return
        // The name follows the current configuration, so calling this again after a locale change
        // renames the channel.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_VPN, "VPN service", NotificationManager.IMPORTANCE_LOW)
        )
    }

    fun startService() {
        StubEngine.start(app)
        // The declared service is started as well so the system sees a running VPN service; a
        // background start is refused on API 26+, which the in-process engine does not need.
        try {
            app.startService(Intent(app, VpnService::class.java))
        } catch (e: IllegalStateException) {
            Log.w(TAG, "service not started from background: ${e.message}")
        } catch (e: SecurityException) {
            Log.w(TAG, "service not started: ${e.message}")
        }
    }

    fun stopService() {
        if (!::app.isInitialized) return
        StubEngine.stop()
        app.stopService(Intent(app, VpnService::class.java))
    }
}
