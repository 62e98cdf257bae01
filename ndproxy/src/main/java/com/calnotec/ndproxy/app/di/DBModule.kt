/*
 * Provides a Room database and a servers repository built on it, both as app-wide singletons in
 * Hilt's singleton component. Hilt passes the scoped database into the repository provider, so
 * every consumer of ServersDBRepo works on the same database instance.
 */
package com.calnotec.ndproxy.app.di

import android.content.Context

import androidx.room.Room

import com.calnotec.ndproxy.data.local.db.ProxyDB
import com.calnotec.ndproxy.data.repository.ServersDBRepoImpl
import com.calnotec.ndproxy.domain.repository.ServersDBRepo

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DBModule {
    /**
     * Singleton scope means Room builds this database once per application process.
     */
    @Singleton
    @Provides
    fun provideProxyDatabase(@ApplicationContext context: Context): ProxyDB {
        // The file name fixes where data is kept on disk. Changing it opens a new, empty database.
        return Room.databaseBuilder(context, ProxyDB::class.java, "private_proxy").build()
    }

    @Singleton
    @Provides
    fun provideServersDbRepo(proxyDB: ProxyDB): ServersDBRepo {
        return ServersDBRepoImpl(proxyDB)
    }

}
