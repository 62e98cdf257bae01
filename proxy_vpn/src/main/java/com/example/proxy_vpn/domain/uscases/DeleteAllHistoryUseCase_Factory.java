/*
 * Builds a DeleteAllHistoryUseCase through its constructor. get reads a BrowserDatabaseRepository
 * from the held provider and passes it to newInstance, which creates a new use case on every call.
 */
package com.example.proxy_vpn.domain.uscases;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllHistoryUseCase_Factory implements Factory<DeleteAllHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public DeleteAllHistoryUseCase_Factory(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAllHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAllHistoryUseCase_Factory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new DeleteAllHistoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the use case from a repository they already hold, without going through the
   * provider.
   */
  public static DeleteAllHistoryUseCase newInstance(BrowserDatabaseRepository repository) {
    return new DeleteAllHistoryUseCase(repository);
  }
}
