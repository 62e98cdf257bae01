/*
 * Supplies AppsRepository to Dagger. Each get() call resolves a Context from its provider and
 * hands it to AppModule.provideAppsRepository through the static helper, which throws on a null
 * result.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.domain.repository.AppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppsRepositoryFactory implements Factory<AppsRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsRepository get() {
    // Each get() does a fresh Context lookup and a fresh AppModule call, and nothing is cached in
    // this factory, so any scoping must come from whoever holds it.
    return provideAppsRepository(contextProvider.get());
  }

  public static AppModule_ProvideAppsRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppsRepositoryFactory(contextProvider);
  }

  public static AppsRepository provideAppsRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsRepository(context));
  }
}
