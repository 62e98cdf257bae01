/*
 * Makes GetHistoryUseCase objects. get fetches a BrowserDatabaseRepository from the provider and
 * wraps it through newInstance. Every get call constructs a new use case around whatever
 * repository the provider returns then.
 */
package com.example.proxy_vpn.domain.uscases;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryUseCase_Factory implements Factory<GetHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public GetHistoryUseCase_Factory(Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetHistoryUseCase_Factory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new GetHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for building one from a repository the caller has already obtained.
   */
  public static GetHistoryUseCase newInstance(BrowserDatabaseRepository repository) {
    return new GetHistoryUseCase(repository);
  }
}
