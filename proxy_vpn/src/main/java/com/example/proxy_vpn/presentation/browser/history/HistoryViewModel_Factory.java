/*
 * Builds HistoryViewModel instances from three providers, one for each history use case: fetching
 * all entries, deleting one, and deleting all. The providers are captured once, at construction or
 * through create. Each get() call then resolves all three and hands them to newInstance, which
 * calls the HistoryViewModel constructor.
 */
package com.example.proxy_vpn.presentation.browser.history;

import com.example.proxy_vpn.domain.uscases.DeleteAllHistoryUseCase;
import com.example.proxy_vpn.domain.uscases.DeleteHistoryUseCase;
import com.example.proxy_vpn.domain.uscases.GetAllHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider;

  private final Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider;

  private final Provider<DeleteAllHistoryUseCase> deleteAllHistoryUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is obtained until get() runs.
   */
  public HistoryViewModel_Factory(
      Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider,
      Provider<DeleteAllHistoryUseCase> deleteAllHistoryUseCaseProvider) {
    this.getAllHistoryUseCaseProvider = getAllHistoryUseCaseProvider;
    this.deleteHistoryUseCaseProvider = deleteHistoryUseCaseProvider;
    this.deleteAllHistoryUseCaseProvider = deleteAllHistoryUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Resolves all three providers on every call and constructs a new HistoryViewModel each time,
    // so two calls never return the same view model object.
    return newInstance(getAllHistoryUseCaseProvider.get(), deleteHistoryUseCaseProvider.get(), deleteAllHistoryUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory over the same three providers.
   */
  public static HistoryViewModel_Factory create(
      Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider,
      Provider<DeleteAllHistoryUseCase> deleteAllHistoryUseCaseProvider) {
    return new HistoryViewModel_Factory(getAllHistoryUseCaseProvider, deleteHistoryUseCaseProvider, deleteAllHistoryUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies ready use cases; argument order must
   * follow the HistoryViewModel constructor: get-all, delete-one, delete-all.
   */
  public static HistoryViewModel newInstance(GetAllHistoryUseCase getAllHistoryUseCase,
      DeleteHistoryUseCase deleteHistoryUseCase, DeleteAllHistoryUseCase deleteAllHistoryUseCase) {
    return new HistoryViewModel(getAllHistoryUseCase, deleteHistoryUseCase, deleteAllHistoryUseCase);
  }
}
