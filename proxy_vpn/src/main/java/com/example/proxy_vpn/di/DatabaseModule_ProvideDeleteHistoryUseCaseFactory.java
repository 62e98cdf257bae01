/*
 * Supplies a DeleteHistoryUseCase by passing a BrowserDatabaseRepository to DatabaseModule. It
 * takes the same input as the delete-all and insert history use-case factories.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;
import com.example.proxy_vpn.domain.uscases.DeleteHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDeleteHistoryUseCaseFactory implements Factory<DeleteHistoryUseCase> {
  private final Provider<BrowserDatabaseRepository> repositoryProvider;

  public DatabaseModule_ProvideDeleteHistoryUseCaseFactory(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteHistoryUseCase get() {
    // Resolves the repository first, then builds the use case. Both steps run on every get(),
    // because this factory holds only the provider and no built object.
    return provideDeleteHistoryUseCase(repositoryProvider.get());
  }

  public static DatabaseModule_ProvideDeleteHistoryUseCaseFactory create(
      Provider<BrowserDatabaseRepository> repositoryProvider) {
    return new DatabaseModule_ProvideDeleteHistoryUseCaseFactory(repositoryProvider);
  }

  // Usable directly with a ready repository. checkNotNullFromProvides turns a null from
  // DatabaseModule into a NullPointerException.
  public static DeleteHistoryUseCase provideDeleteHistoryUseCase(
      BrowserDatabaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDeleteHistoryUseCase(repository));
  }
}
