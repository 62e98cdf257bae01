/*
 * Builds a BrowserDatabaseRepository from a HistoryDao by calling DatabaseModule's provider
 * method. A repository of this type is the input of the delete, delete-all and insert history
 * use-case factories.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.data.local.dao.HistoryDao;
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBrowserDatabaseRepositoryFactory implements Factory<BrowserDatabaseRepository> {
  private final Provider<HistoryDao> historyDaoProvider;

  public DatabaseModule_ProvideBrowserDatabaseRepositoryFactory(
      Provider<HistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public BrowserDatabaseRepository get() {
    // Each get() resolves a HistoryDao and calls the module again. This class keeps no instance,
    // so any reuse comes from how this factory is wrapped.
    return provideBrowserDatabaseRepository(historyDaoProvider.get());
  }

  public static DatabaseModule_ProvideBrowserDatabaseRepositoryFactory create(
      Provider<HistoryDao> historyDaoProvider) {
    return new DatabaseModule_ProvideBrowserDatabaseRepositoryFactory(historyDaoProvider);
  }

  // checkNotNullFromProvides throws NullPointerException when DatabaseModule returns null, so a
  // null repository is never handed back.
  public static BrowserDatabaseRepository provideBrowserDatabaseRepository(HistoryDao historyDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBrowserDatabaseRepository(historyDao));
  }
}
