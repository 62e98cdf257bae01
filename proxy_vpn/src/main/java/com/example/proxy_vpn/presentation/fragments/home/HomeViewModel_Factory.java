/*
 * Builds HomeViewModel instances from a single ServersRepository provider. get() resolves the
 * provider and delegates to newInstance, which calls the constructor.
 */
package com.example.proxy_vpn.presentation.fragments.home;

import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public HomeViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the provider on every call and returns a new HomeViewModel each time.
    return newInstance(serversRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new HomeViewModel_Factory(serversRepositoryProvider);
  }

  /**
   * Takes an already obtained repository and does not involve the provider.
   */
  public static HomeViewModel newInstance(ServersRepository serversRepository) {
    return new HomeViewModel(serversRepository);
  }
}
