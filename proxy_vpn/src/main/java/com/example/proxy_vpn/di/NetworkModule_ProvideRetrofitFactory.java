/*
 * Supplies a Retrofit to the Dagger graph. It pulls a Context, a Gson and an OkHttpClient from
 * three providers and passes them to NetworkModule.INSTANCE.provideRetrofit. Every get call asks
 * each provider again, so any reuse depends on how those providers are scoped.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are read in this order: context,
    // then gson, then the client.
    return provideRetrofit(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(contextProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(Context context, Gson gson, OkHttpClient okHttpClient) {
    // A null from the module method fails here with an exception instead of reaching the class
    // that injects it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(context, gson, okHttpClient));
  }
}
