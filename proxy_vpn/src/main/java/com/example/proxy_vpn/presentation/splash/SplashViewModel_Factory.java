/*
 * Builds SplashViewModel instances from three providers. The constructor or create stores the
 * providers. Each get() pulls an AppPrefs, a ServersRepository and a RemoteConfigRepository from
 * them and passes them to newInstance, which calls the view model constructor. Nothing is cached
 * here, so every get() yields a new SplashViewModel.
 */
package com.example.proxy_vpn.presentation.splash;

import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.domain.repository.RemoteConfigRepository;
import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SplashViewModel_Factory(Provider<AppPrefs> appPrefsProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Dependencies are fetched in constructor parameter order, once per view model built.
    return newInstance(appPrefsProvider.get(), serversRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppPrefs> appPrefsProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SplashViewModel_Factory(appPrefsProvider, serversRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, with no providers involved.
   */
  public static SplashViewModel newInstance(AppPrefs appPrefs, ServersRepository serversRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new SplashViewModel(appPrefs, serversRepository, remoteConfigRepository);
  }
}
