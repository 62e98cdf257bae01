/*
 * Creates SearchViewModel instances. get pulls a GoogleSuggestApiService from the held provider
 * and passes it to newInstance, which calls the view model's constructor. Each get returns a new
 * view model, and only the provider decides whether the service is shared.
 */
package com.example.proxy_vpn.presentation.browser.address;

import com.example.proxy_vpn.contract.GoogleSuggestApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GoogleSuggestApiService> googleSuggestApiServiceProvider;

  public SearchViewModel_Factory(Provider<GoogleSuggestApiService> googleSuggestApiServiceProvider) {
    this.googleSuggestApiServiceProvider = googleSuggestApiServiceProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(googleSuggestApiServiceProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GoogleSuggestApiService> googleSuggestApiServiceProvider) {
    return new SearchViewModel_Factory(googleSuggestApiServiceProvider);
  }

  /**
   * Static constructor path for callers that already hold the service.
   */
  public static SearchViewModel newInstance(GoogleSuggestApiService googleSuggestApiService) {
    return new SearchViewModel(googleSuggestApiService);
  }
}
