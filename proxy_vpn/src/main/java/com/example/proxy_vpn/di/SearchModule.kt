package com.example.proxy_vpn.di

import com.example.proxy_vpn.contract.GoogleSuggestApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Search suggestions for the browser's address bar. Its Retrofit is qualified so it never meets
 * the servers API Retrofit of NetworkModule in the same component.
 */
@Module
@InstallIn(SingletonComponent::class)
object SearchModule {

    /**
     * Base URL of the suggest service (`complete/search` is resolved against it); it must end
     * with "/".
     */
    const val SUGGEST_BASE_URL = "https://suggestqueries.google.com/"

    @Singleton
    @Provides
    @Named("suggest")
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(SUGGEST_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun provideGoogleSuggestApiService(
        @Named("suggest") retrofit: Retrofit
    ): GoogleSuggestApiService = retrofit.create(GoogleSuggestApiService::class.java)
}
