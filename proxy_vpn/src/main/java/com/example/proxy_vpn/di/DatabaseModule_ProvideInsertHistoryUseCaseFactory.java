/*
 * Supplies an InsertHistoryUseCase built from a BrowserDatabaseRepository through DatabaseModule.
 * It has the same shape as the two delete use-case factories.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;
import com.example.proxy_vpn.domain.uscases.InsertHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideInsertHistoryUseCaseFactory implements Factory<InsertHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public DatabaseModule_ProvideInsertHistoryUseCaseFactory(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertHistoryUseCase get() {
    // For example, three get() calls mean three repository lookups and three DatabaseModule calls.
    // Sharing one use case needs scoping outside this class.
    return provideInsertHistoryUseCase(repositoryProvider.get());
  }

  public static DatabaseModule_ProvideInsertHistoryUseCaseFactory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new DatabaseModule_ProvideInsertHistoryUseCaseFactory(repositoryProvider);
  }

  // Static entry for a caller that already has the repository. A null result from the module fails
  // fast with NullPointerException.
  public static InsertHistoryUseCase provideInsertHistoryUseCase(
      BrowserDatabaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInsertHistoryUseCase(repository));
  }
}
