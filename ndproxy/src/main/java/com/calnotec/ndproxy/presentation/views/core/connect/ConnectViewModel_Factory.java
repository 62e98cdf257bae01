/*
 * Builds ConnectViewModel instances, passing the servers repository taken from its provider at
 * each call.
 */
package com.calnotec.ndproxy.presentation.views.core.connect;

import com.calnotec.ndproxy.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectViewModel_Factory implements Factory<ConnectViewModel> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public ConnectViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  /**
   * Calls the provider on every get, so each call constructs a new view model.
   */
  @Override
  public ConnectViewModel get() {
    return newInstance(serversRepositoryProvider.get());
  }

  public static ConnectViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new ConnectViewModel_Factory(serversRepositoryProvider);
  }

  /**
   * Lets callers supply the repository directly, bypassing the provider.
   */
  public static ConnectViewModel newInstance(ServersRepository serversRepository) {
    return new ConnectViewModel(serversRepository);
  }
}
