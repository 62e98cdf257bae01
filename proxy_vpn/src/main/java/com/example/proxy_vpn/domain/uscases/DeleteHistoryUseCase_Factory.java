/*
 * Creates DeleteHistoryUseCase objects. get takes the current BrowserDatabaseRepository from the
 * provider and feeds it to newInstance, which runs the constructor. Nothing is cached here, so
 * each get yields a separate use case.
 */
package com.example.proxy_vpn.domain.uscases;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteHistoryUseCase_Factory implements Factory<DeleteHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public DeleteHistoryUseCase_Factory(Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteHistoryUseCase_Factory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new DeleteHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already have a repository and do not need the provider.
   */
  public static DeleteHistoryUseCase newInstance(BrowserDatabaseRepository repository) {
    return new DeleteHistoryUseCase(repository);
  }
}
