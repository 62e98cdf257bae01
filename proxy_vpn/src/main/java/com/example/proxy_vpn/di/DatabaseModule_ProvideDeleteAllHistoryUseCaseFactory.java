/*
 * Supplies a DeleteAllHistoryUseCase built from a BrowserDatabaseRepository. It is one step
 * further along the chain HistoryDao → repository → use case than the repository factory.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;
import com.example.proxy_vpn.domain.uscases.DeleteAllHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDeleteAllHistoryUseCaseFactory implements Factory<DeleteAllHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public DatabaseModule_ProvideDeleteAllHistoryUseCaseFactory(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAllHistoryUseCase get() {
    // Pulls one repository and passes it to the static provider below. Nothing is cached here, so
    // two get() calls invoke DatabaseModule twice, each with whatever repository the provider
    // returns.
    return provideDeleteAllHistoryUseCase(repositoryProvider.get());
  }

  public static DatabaseModule_ProvideDeleteAllHistoryUseCaseFactory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new DatabaseModule_ProvideDeleteAllHistoryUseCaseFactory(repositoryProvider);
  }

  // The static form lets a caller pass a repository it already holds. A null result from
  // DatabaseModule becomes a NullPointerException here instead of reaching the caller.
  public static DeleteAllHistoryUseCase provideDeleteAllHistoryUseCase(
      BrowserDatabaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDeleteAllHistoryUseCase(repository));
  }
}
