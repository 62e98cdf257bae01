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
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val authorization = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", NativeLib.getAuthorizationHeader()).build()
            )
        }
        return OkHttpClient.Builder()
            .addInterceptor(authorization)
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
