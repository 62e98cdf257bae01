/*
 * Produces MainActivityViewModel instances for Dagger. A ServersRepository provider is kept from
 * construction. Each get fetches a repository from it and passes it to newInstance, which invokes
 * the constructor.
 */
package com.example.proxy_vpn.presentation.main;

import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // A fresh provider lookup happens on each call, so sharing of the repository is set by its
    // binding.
    return newInstance(serversRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new MainActivityViewModel_Factory(serversRepositoryProvider);
  }

  /**
   * Static, letting code that already has a repository build the view model without a factory.
   */
  public static MainActivityViewModel newInstance(ServersRepository serversRepository) {
    return new MainActivityViewModel(serversRepository);
  }
}
