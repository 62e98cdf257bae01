/*
 * Produces GetAllHistoryUseCase instances. get asks the provider for a BrowserDatabaseRepository,
 * then newInstance passes it to the use case's constructor. Each call returns a new object, and
 * only the provider can share a repository between them.
 */
package com.example.proxy_vpn.domain.uscases;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllHistoryUseCase_Factory implements Factory<GetAllHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public GetAllHistoryUseCase_Factory(Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllHistoryUseCase_Factory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new GetAllHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from the given repository, skipping the provider lookup.
   */
  public static GetAllHistoryUseCase newInstance(BrowserDatabaseRepository repository) {
    return new GetAllHistoryUseCase(repository);
  }
}
