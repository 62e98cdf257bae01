/*
 * Dagger factory for ConnectionReportViewModel. It holds a provider for ServersRepository. On each
 * get, it asks that provider for a repository and passes it to a new view model.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report;

import com.calnotec.ndproxy.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionReportViewModel_Factory implements Factory<ConnectionReportViewModel> {
  /**
   * This field holds a provider, not an instance, so a repository is resolved on every get call.
   * The binding's own scope decides whether view models share one repository.
   */
  private final Provider<ServersRepository> serversRepositoryProvider;

  public ConnectionReportViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public ConnectionReportViewModel get() {
    return newInstance(serversRepositoryProvider.get());
  }

  /**
   * Unlike the no-argument factories, create builds a new factory each time, because each factory
   * wraps the provider it is given.
   */
  public static ConnectionReportViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new ConnectionReportViewModel_Factory(serversRepositoryProvider);
  }

  public static ConnectionReportViewModel newInstance(ServersRepository serversRepository) {
    return new ConnectionReportViewModel(serversRepository);
  }
}
