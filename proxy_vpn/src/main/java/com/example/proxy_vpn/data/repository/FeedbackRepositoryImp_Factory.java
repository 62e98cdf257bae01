/*
 * Supplies FeedbackRepositoryImp objects to Dagger from two providers, a Context and an
 * ApiService; get() resolves both and forwards them to newInstance, which constructs a new
 * repository per call.
 */
package com.example.proxy_vpn.data.repository;

import android.content.Context;

import com.example.proxy_vpn.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryImp_Factory implements Factory<FeedbackRepositoryImp> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FeedbackRepositoryImp_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedbackRepositoryImp get() {
    // Each call asks both providers afresh, so the providers' own scoping decides whether these
    // dependencies are shared between repositories.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static FeedbackRepositoryImp_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new FeedbackRepositoryImp_Factory(contextProvider, apiServiceProvider);
  }

  public static FeedbackRepositoryImp newInstance(Context context, ApiService apiService) {
    return new FeedbackRepositoryImp(context, apiService);
  }
}
