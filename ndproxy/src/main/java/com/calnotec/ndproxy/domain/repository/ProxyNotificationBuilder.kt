package com.calnotec.ndproxy.domain.repository

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Every subclass posts to the fixed channel "proxy_service_notification"; on Android 8.0 and later
 * that channel must be registered before these notifications appear.
 */
abstract class ProxyNotificationBuilder(context: Context) : NotificationCompat.Builder(context, "proxy_service_notification") {
    abstract fun sendStatusNotification(serverName: String?, status: String?, onUpdate: () -> Unit?)
    abstract fun sendSpeedNotification(serverName: String?, uploadSpeed: String?, downloadSpeed: String?, onUpdate: () -> Unit?)
}
