/*
 * Supplies FeedbackRepository to Dagger from a Context and an ApiService. Both are held as
 * providers and resolved only when get() runs, Context first. The static provideFeedbackRepo then
 * forwards them to AppModule and rejects a null result. The static helper can also be called
 * directly with ready instances, bypassing the providers.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.data.remote.ApiService;
import com.example.proxy_vpn.domain.repository.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeedbackRepoFactory implements Factory<FeedbackRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideFeedbackRepoFactory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedbackRepository get() {
    return provideFeedbackRepo(contextProvider.get(), apiServiceProvider.get());
  }

  public static AppModule_ProvideFeedbackRepoFactory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideFeedbackRepoFactory(contextProvider, apiServiceProvider);
  }

  /**
   * Throws instead of returning when AppModule yields null, so a null FeedbackRepository is never
   * handed on.
   */
  public static FeedbackRepository provideFeedbackRepo(Context context, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedbackRepo(context, apiService));
  }
}
