/*
 * Builds the GoogleSuggestApiService binding. get fetches a Retrofit from the held provider and
 * hands it to SearchModule.INSTANCE.provideGoogleSuggestApiService. No instance is kept, so each
 * get call returns whatever the module method builds from the Retrofit supplied at that moment.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.contract.GoogleSuggestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchModule_ProvideGoogleSuggestApiServiceFactory implements Factory<GoogleSuggestApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_ProvideGoogleSuggestApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleSuggestApiService get() {
    return provideGoogleSuggestApiService(retrofitProvider.get());
  }

  public static SearchModule_ProvideGoogleSuggestApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SearchModule_ProvideGoogleSuggestApiServiceFactory(retrofitProvider);
  }

  public static GoogleSuggestApiService provideGoogleSuggestApiService(Retrofit retrofit) {
    // A null result is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideGoogleSuggestApiService(retrofit));
  }
}
