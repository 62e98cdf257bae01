/*
 * Builds two Room databases as singletons and wires what depends on them. Servers data flows from
 * ServersDatabase into a singleton ServersDBRepo. Browser data flows from BrowserDatabase through
 * the HistoryDao and TabDao into repositories and three history use cases. The DAOs, repositories
 * and use cases are unscoped, so each injection gets a new object, but every one of them reads and
 * writes the same singleton database.
 */
package com.example.proxy_vpn.di

import android.content.Context
import androidx.room.Room
import com.example.proxy_vpn.data.local.dao.HistoryDao
import com.example.proxy_vpn.data.local.dao.TabDao
import com.example.proxy_vpn.data.local.db.BrowserDatabase
import com.example.proxy_vpn.data.local.db.ServersDatabase
import com.example.proxy_vpn.data.repository.BrowserDatabaseRepositoryImp
import com.example.proxy_vpn.data.repository.ServersDBRepoImpl
import com.example.proxy_vpn.data.repository.TabRepositoryImp
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository
import com.example.proxy_vpn.domain.repository.ServersDBRepo
import com.example.proxy_vpn.domain.repository.TabRepository
import com.example.proxy_vpn.domain.uscases.DeleteAllHistoryUseCase
import com.example.proxy_vpn.domain.uscases.DeleteHistoryUseCase
import com.example.proxy_vpn.domain.uscases.InsertHistoryUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so both databases live as long as the application, and each one
 * has a single instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The servers database. Its schema has no migrations, so a version change rebuilds it; the
     * list is fetched again from the servers API anyway.
     */
    @Singleton
    @Provides
    fun provideProxyDatabase(context: Context): ServersDatabase {
        // The file name identifies the on-disk database; changing it opens a new, empty file and
        // leaves the old one unused. Room only opens the file on first access, not at build().
        return Room.databaseBuilder(context, ServersDatabase::class.java, "servers_database")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideServersDbRepo(database: ServersDatabase): ServersDBRepo {
        // The server DAO is not provided separately; it is taken straight from the database. The
        // repository is a singleton, like the database behind it.
        return ServersDBRepoImpl(database.getServerDao())
    }

    // The browser's database, DAOs, repositories and history use cases.

    /**
     * The browser's history and tabs. Version 2 has no migration from 1, so an older file is
     * rebuilt rather than failing to open.
     */
    @Singleton
    @Provides
    fun provideBrowserDatabase(@ApplicationContext context: Context): BrowserDatabase {
        return Room.databaseBuilder(context, BrowserDatabase::class.java, "browser_database")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Unscoped, yet it returns the DAO of the single BrowserDatabase, so every caller works on the
     * same tables.
     */
    @Provides
    fun provideHistoryDao(db: BrowserDatabase): HistoryDao = db.getHistoryDao()

    @Provides
    fun provideTabDao(db: BrowserDatabase): TabDao = db.getTabDao()

    /**
     * Each injection gets a new TabRepositoryImp around a DAO of the shared database.
     */
    @Provides
    fun provideTabRepository(tabDao: TabDao): TabRepository = TabRepositoryImp(tabDao)

    @Provides
    fun provideBrowserDatabaseRepository(historyDao: HistoryDao): BrowserDatabaseRepository =
        BrowserDatabaseRepositoryImp(historyDao)

    /**
     * All three history use cases take the same repository type. The history repository is
     * unscoped, so each use case gets its own repository instance over the same HistoryDao tables.
     */
    @Provides
    fun provideInsertHistoryUseCase(repository: BrowserDatabaseRepository): InsertHistoryUseCase =
        InsertHistoryUseCase(repository)

    @Provides
    fun provideDeleteHistoryUseCase(repository: BrowserDatabaseRepository): DeleteHistoryUseCase =
        DeleteHistoryUseCase(repository)

    @Provides
    fun provideDeleteAllHistoryUseCase(
        repository: BrowserDatabaseRepository
    ): DeleteAllHistoryUseCase = DeleteAllHistoryUseCase(repository)

}
