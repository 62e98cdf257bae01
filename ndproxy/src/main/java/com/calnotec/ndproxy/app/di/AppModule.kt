/*
 * Hilt module in the singleton component that builds the app-wide services: preferences, servers
 * repository, notification builder, traffic speed measurer, CypherRepository and PingRepository.
 * Every provider is scoped as a singleton, so Dagger creates each object once per process and
 * hands the same instance to each consumer. For example, ServersRepositoryImpl and
 * TrafficSpeedMeasurerImpl receive the same AppPrefs built by provideAppPrefs. The notification
 * builder receives the NotificationManager made by provideNotificationManager.
 */
package com.calnotec.ndproxy.app.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.app.NOTIFICATION_CHANNEL_ID
import com.calnotec.ndproxy.data.local.prefs.AppPrefsImpl
import com.calnotec.ndproxy.data.remote.ApiService
import com.calnotec.ndproxy.data.repository.CypherRepositoryImpl
import com.calnotec.ndproxy.data.repository.PingRepositoryImpl
import com.calnotec.ndproxy.data.repository.ProxyNotificationBuilderImpl
import com.calnotec.ndproxy.data.repository.ServersRepositoryImpl
import com.calnotec.ndproxy.data.repository.TrafficSpeedMeasurerImpl
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.CypherRepository
import com.calnotec.ndproxy.domain.repository.PingRepository
import com.calnotec.ndproxy.domain.repository.ProxyNotificationBuilder
import com.calnotec.ndproxy.domain.repository.ServersDBRepo
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.domain.repository.TrafficSpeedMeasurer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Uses the application context, so the preferences object never holds on to an activity.
     */
    @Singleton
    @Provides
    fun provideAppPrefs(@ApplicationContext context: Context): AppPrefs {
        return AppPrefsImpl(context)
    }

    /**
     * Dagger resolves all six arguments; the AppPrefs, CypherRepository and PingRepository passed
     * in are the shared singletons from this module.
     */
    @Singleton
    @Provides
    fun provideServersRepository(
        @ApplicationContext context: Context,
        apiService: ApiService,
        serversDBRepo: ServersDBRepo,
        appPrefs: AppPrefs,
        cypherRepository: CypherRepository,
        pingRepository: PingRepository
    ): ServersRepository {
        return ServersRepositoryImpl(
            context,
            apiService,
            serversDBRepo,
            appPrefs,
            cypherRepository,
            pingRepository
        )
    }


    @Provides
    @Singleton
    fun provideNotificationBuilder(
        @ApplicationContext context: Context,
        notificationManager: NotificationManager
    ): ProxyNotificationBuilder {
        // Channels exist only from Android O onward. The channel is created only when none with
        // this id exists yet, so a later call does not replace it and any settings the user
        // changed on it are kept. Low importance with no lights, vibration or badge keeps its
        // notifications quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                NOTIFICATION_CHANNEL_ID
            ) == null
        ) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.proxy_notification_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description =
                    context.getString(R.string.proxy_notification_description)
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
        return ProxyNotificationBuilderImpl(context)
    }

    @Provides
    @Singleton
    fun provideTrafficSpeedMeasurer(appPrefs: AppPrefs): TrafficSpeedMeasurer =
        TrafficSpeedMeasurerImpl(appPrefs)

    @Provides
    @Singleton
    fun provideCypherRepo(
        @ApplicationContext context: Context,
    ): CypherRepository = CypherRepositoryImpl(context)

    /**
     * Takes no dependencies, so the repository is constructed directly.
     */
    @Provides
    @Singleton
    fun providePingRepo(): PingRepository {
        return PingRepositoryImpl()
    }


    /**
     * The !! throws if the system returns no NotificationManager, so creating this binding fails
     * instead of returning null.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager =
        ContextCompat.getSystemService(context, NotificationManager::class.java)!!

}
