package com.example.proxy_vpn.di

import android.content.Context
import com.example.cypherlib.NativeLib
import com.example.proxy_vpn.R
import com.example.proxy_vpn.data.remote.ApiService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The servers API. Its Retrofit is qualified with @BaseApiRetrofit so it stays apart from the
 * search-suggestion Retrofit of SearchModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * Every request carries the Authorization header that the native cypher library supplies.
     * Without that library the header is left out.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val authorization = Interceptor { chain ->
            val header = try {
                NativeLib.getAuthorizationHeader()
            } catch (e: UnsatisfiedLinkError) {
                Timber.e(e, "Authorization header unavailable")
                null
            }
            val request = if (header.isNullOrEmpty()) {
                chain.request()
            } else {
                chain.request().newBuilder().header("Authorization", header).build()
            }
            chain.proceed(request)
        }
        return OkHttpClient.Builder()
            .addInterceptor(authorization)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Base URL from R.string.base_url; it must end with "/".
     */
    @Singleton
    @Provides
    @BaseApiRetrofit
    fun provideRetrofit(context: Context, gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(@BaseApiRetrofit retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
