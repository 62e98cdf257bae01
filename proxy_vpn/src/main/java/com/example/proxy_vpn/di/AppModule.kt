/*
 * Supplies the app-wide Hilt bindings for preferences, repositories, billing and remote config.
 * Most providers are @Singleton, so each of those interfaces resolves to one shared instance for
 * the app's lifetime. provideServersRepository is built from singletons made here (AppPrefs,
 * CypherRepository, PingRepository) plus ApiService and ServersDBRepo, which are bound outside
 * this module. Providers get Context either as the @ApplicationContext qualified binding or as the
 * unqualified Context from provideContext.
 */
package com.example.proxy_vpn.di

import android.app.Application
import android.content.Context
import com.example.proxy_vpn.data.remote.ApiService
import com.example.proxy_vpn.data.repository.AppPrefsImpl
import com.example.proxy_vpn.data.repository.AppsRepositoryImp
import com.example.proxy_vpn.data.repository.CypherRepositoryImpl
import com.example.proxy_vpn.data.repository.FeedbackRepositoryImp
import com.example.proxy_vpn.data.repository.PingRepositoryImpl
import com.example.proxy_vpn.data.repository.RemoteConfigRepositoryImpl
import com.example.proxy_vpn.data.repository.ServersRepositoryImp
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.example.proxy_vpn.domain.repository.AppsRepository
import com.example.proxy_vpn.domain.repository.CypherRepository
import com.example.proxy_vpn.domain.repository.FeedbackRepository
import com.example.proxy_vpn.domain.repository.PingRepository
import com.example.proxy_vpn.domain.repository.RemoteConfigRepository
import com.example.proxy_vpn.domain.repository.ServersDBRepo
import com.example.proxy_vpn.domain.repository.ServersRepository
import com.example.proxy_vpn.presentation.premium.BillingViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideAppPrefs(@ApplicationContext context: Context): AppPrefs {
        return AppPrefsImpl(context)
    }

    @Singleton
    @Provides
    fun provideAppsRepository(@ApplicationContext context: Context): AppsRepository {
        return AppsRepositoryImp(context)
    }


    /**
     * The unqualified Context here comes from provideContext below; as a singleton, this single
     * BillingViewModel is the instance CatProxy injects and starts.
     */
    @Singleton
    @Provides
    fun provideBillingViewModel(context: Context, appPrefs: AppPrefs): BillingViewModel {
        return BillingViewModel(context, appPrefs)
    }


    /**
     * Unscoped, so Hilt may call it for each injection; it returns the Application's
     * applicationContext, so singletons never hold an Activity.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    @Singleton
    @Provides
    fun provideCypherRepo(): CypherRepository {
        return CypherRepositoryImpl()
    }


    @Singleton
    @Provides
    fun provideFeedbackRepo(
        @ApplicationContext context: Context,
        apiService: ApiService
    ): FeedbackRepository {
        return FeedbackRepositoryImp(context, apiService)
    }


    /**
     * Wraps the Firebase default instance so RemoteConfigRepositoryImpl can receive it by
     * injection.
     */
    @Singleton
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    @Singleton
    @Provides
    fun providePingRepo(): PingRepository {
        return PingRepositoryImpl()
    }

    @Singleton
    @Provides
    fun provideRemoteConfigRepository(
        @ApplicationContext context: Context,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): RemoteConfigRepository {
        return RemoteConfigRepositoryImpl(context, firebaseRemoteConfig)
    }

    /**
     * Dagger must resolve all six parameters first, so ServersDBRepo and ApiService need bindings
     * in some installed module or the graph fails to build.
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
        return ServersRepositoryImp(context, apiService, serversDBRepo, appPrefs, cypherRepository, pingRepository)
    }

}
