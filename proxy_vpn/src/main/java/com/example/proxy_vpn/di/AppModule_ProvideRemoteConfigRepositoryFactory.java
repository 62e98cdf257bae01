/*
 * Supplies RemoteConfigRepository to Dagger by combining a Context with a FirebaseRemoteConfig
 * instance. Both come from providers stored at construction and are resolved in that order on each
 * get(). The static provideRemoteConfigRepository passes them to AppModule and throws if it
 * returns null.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.domain.repository.RemoteConfigRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get(), so the FirebaseRemoteConfig instance is obtained when a repository
   * is built rather than when this factory is created.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public AppModule_ProvideRemoteConfigRepositoryFactory(Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(contextProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static AppModule_ProvideRemoteConfigRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new AppModule_ProvideRemoteConfigRepositoryFactory(contextProvider, firebaseRemoteConfigProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(Context context,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // A null from the module surfaces here as an exception, not as a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfigRepository(context, firebaseRemoteConfig));
  }
}
