/*
 * Builds ReportViewModel instances from one ServersRepository provider. get() resolves that
 * provider and passes the repository to newInstance, which calls the constructor.
 */
package com.example.proxy_vpn.presentation.fragments.report;

import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public ReportViewModel_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    // Calls the provider on every invocation, so each get() yields a separate ReportViewModel.
    return newInstance(serversRepositoryProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new ReportViewModel_Factory(serversRepositoryProvider);
  }

  /**
   * Accepts an already resolved repository and bypasses the provider.
   */
  public static ReportViewModel newInstance(ServersRepository serversRepository) {
    return new ReportViewModel(serversRepository);
  }
}
