/*
 * Builds the app's networking objects once for the singleton component. Gson goes into Retrofit's
 * converter, and the OkHttpClient carrying the logging interceptor becomes Retrofit's transport.
 * Retrofit, rooted at the base_url string, then yields the ApiService implementation. Hilt
 * resolves these through their parameters, so nothing has to call them in order.
 */
package com.calnotec.ndproxy.app.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.ApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = with(HttpLoggingInterceptor()) {
        // BASIC logs only the request and response lines, so no header or body (the servers'
        // logins) reaches the device log. All three timeouts are one minute.
        level = HttpLoggingInterceptor.Level.BASIC
        // Inside with, this is the interceptor, and the built client is the value of the block.
        OkHttpClient.Builder()
            .addInterceptor(this)
            .connectTimeout(timeout = 1, unit = TimeUnit.MINUTES)
            .readTimeout(timeout = 1, unit = TimeUnit.MINUTES)
            .writeTimeout(timeout = 1, unit = TimeUnit.MINUTES)
            .build()
    }

    /**
     * Relative paths such as api/servers resolve against this base, and Retrofit rejects a base
     * URL that does not end in a slash.
     */
    @Singleton
    @Provides
    fun provideRetrofit(
        @ApplicationContext context: Context, gson: Gson, okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build()


    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

}
