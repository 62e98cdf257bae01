package com.calnotec.ndproxy.domain.repository

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Every subclass posts to the fixed channel "proxy_service_notification"; on Android 8.0 and later
 * that channel must be registered before these notifications appear.
 */
abstract class ProxyNotificationBuilder(context: Context) : NotificationCompat.Builder(context, "proxy_service_notification") {
    abstract fun sendStatusNotification(locationName: String?, connectionStatus: String?, startForegroundOrNotify: () -> Unit?)
    abstract fun sendSpeedNotification(locationName: String?, totalIn: String?, totalOut: String?, startForegroundOrNotify: () -> Unit?)
}
