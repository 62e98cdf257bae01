package com.calnotec.ndproxy.data.repository

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.app.SHOULD_START_FROM_MAIN
import com.calnotec.ndproxy.domain.repository.ProxyNotificationBuilder
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity

/**
 * The one ongoing notification of the proxy service. Each send sets the content and then calls
 * startForegroundOrNotify, which posts build() (startForeground the first time, notify after).
 * A tap opens MainActivity straight on the connect screen.
 */
class ProxyNotificationBuilderImpl(private val context: Context) : ProxyNotificationBuilder(context) {

    init {
        setSmallIcon(R.drawable.ic_notification)
        setOngoing(true)
        setOnlyAlertOnce(true)
        setShowWhen(false)
        setPriority(NotificationCompat.PRIORITY_LOW)
        setCategory(NotificationCompat.CATEGORY_SERVICE)
        setContentIntent(openMainIntent())
    }

    override fun sendStatusNotification(
        locationName: String?,
        connectionStatus: String?,
        startForegroundOrNotify: () -> Unit?
    ) {
        setContentTitle(locationName)
        setContentText(connectionStatus)
        startForegroundOrNotify()
    }

    /**
     * totalIn is the download speed, totalOut the upload speed.
     */
    override fun sendSpeedNotification(
        locationName: String?,
        totalIn: String?,
        totalOut: String?,
        startForegroundOrNotify: () -> Unit?
    ) {
        setContentTitle(locationName)
        setContentText("↓ ${totalIn ?: ""}   ↑ ${totalOut ?: ""}")
        startForegroundOrNotify()
    }

    private fun openMainIntent(): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra(SHOULD_START_FROM_MAIN, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
