/*
 * Sets the BillingViewModel field of a FreeTrialActivity. create or the constructor stores a
 * provider, and each injectMembers call takes one view model from that provider and hands it to
 * injectViewModel, which assigns the field.
 */
package com.example.proxy_vpn.presentation.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialActivity_MembersInjector implements MembersInjector<FreeTrialActivity> {
  private final Provider<BillingViewModel> viewModelProvider;

  public FreeTrialActivity_MembersInjector(Provider<BillingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FreeTrialActivity> create(
      Provider<BillingViewModel> viewModelProvider) {
    return new FreeTrialActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FreeTrialActivity instance) {
    // The provider is asked anew on every injection, so whether activities share one view model
    // depends on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FreeTrialActivity instance, BillingViewModel viewModel) {
    // The field is assigned directly from another class, so it cannot be private. Injecting twice
    // overwrites the earlier value.
    instance.viewModel = viewModel;
  }
}
