/*
 * Builds BrowserViewModel instances from providers for the history-insert use case, the servers
 * repository and the tab repository. get() resolves all three and passes them to newInstance,
 * which calls the constructor. create is the static counterpart of the constructor.
 */
package com.example.proxy_vpn.presentation.browser.main;

import com.example.proxy_vpn.domain.repository.ServersRepository;
import com.example.proxy_vpn.domain.repository.TabRepository;
import com.example.proxy_vpn.domain.uscases.InsertHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<InsertHistoryUseCase> insertHistoryUseCaseProvider;

  private final Provider<ServersRepository> serversRepositoryProvider;

  private final Provider<TabRepository> tabRepositoryProvider;

  /**
   * Keeps the providers unresolved until get() runs, so building the factory obtains no repository
   * or use case.
   */
  public BrowserViewModel_Factory(Provider<InsertHistoryUseCase> insertHistoryUseCaseProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<TabRepository> tabRepositoryProvider) {
    this.insertHistoryUseCaseProvider = insertHistoryUseCaseProvider;
    this.serversRepositoryProvider = serversRepositoryProvider;
    this.tabRepositoryProvider = tabRepositoryProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Resolves every provider on each call, so each get() returns a distinct BrowserViewModel.
    return newInstance(insertHistoryUseCaseProvider.get(), serversRepositoryProvider.get(), tabRepositoryProvider.get());
  }

  public static BrowserViewModel_Factory create(
      Provider<InsertHistoryUseCase> insertHistoryUseCaseProvider,
      Provider<ServersRepository> serversRepositoryProvider,
      Provider<TabRepository> tabRepositoryProvider) {
    return new BrowserViewModel_Factory(insertHistoryUseCaseProvider, serversRepositoryProvider, tabRepositoryProvider);
  }

  /**
   * Takes ready dependencies in constructor order: insert-history use case, servers repository,
   * tab repository.
   */
  public static BrowserViewModel newInstance(InsertHistoryUseCase insertHistoryUseCase,
      ServersRepository serversRepository, TabRepository tabRepository) {
    return new BrowserViewModel(insertHistoryUseCase, serversRepository, tabRepository);
  }
}
