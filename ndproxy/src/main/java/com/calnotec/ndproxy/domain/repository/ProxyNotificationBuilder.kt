/*
 * Serves as a base for notification builders bound to one channel ID at construction. Subclasses
 * supply two senders, one for connection status and one for inbound and outbound totals, each
 * taking a location name and a caller callback.
 */
package com.calnotec.ndproxy.domain.repository

import android.content.Context
import androidx.core.app.NotificationCompat
import com.calnotec.ndproxy.app.NOTIFICATION_CHANNEL_ID

abstract class ProxyNotificationBuilder(context: Context) : NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID) {
    abstract fun sendStatusNotification(locationName: String?, connectionStatus: String?, startForegroundOrNotify: () -> Unit?)
    abstract fun sendSpeedNotification(locationName: String?, totalIn: String?, totalOut: String?, startForegroundOrNotify: () -> Unit?)
}
