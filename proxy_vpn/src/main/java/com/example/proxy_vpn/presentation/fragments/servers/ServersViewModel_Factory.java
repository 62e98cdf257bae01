/*
 * Builds ServersViewModel instances for Dagger. The constructor stores a ServersRepository
 * provider, and each call to get asks that provider for a repository and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.example.proxy_vpn.presentation.fragments.servers;

import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersViewModel_Factory implements Factory<ServersViewModel> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public ServersViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public ServersViewModel get() {
    // Asks the provider on every call, so whether the repository is shared depends on how it is
    // bound.
    return newInstance(serversRepositoryProvider.get());
  }

  public static ServersViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new ServersViewModel_Factory(serversRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * object.
   */
  public static ServersViewModel newInstance(ServersRepository serversRepository) {
    return new ServersViewModel(serversRepository);
  }
}
