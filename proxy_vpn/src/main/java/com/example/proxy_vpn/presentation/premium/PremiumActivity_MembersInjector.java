/*
 * Sets the BillingViewModel field of a PremiumActivity. The stored provider supplies one view
 * model per injectMembers call, and injectViewModel writes it into the activity.
 */
package com.example.proxy_vpn.presentation.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
  private final Provider<BillingViewModel> viewModelProvider;

  public PremiumActivity_MembersInjector(Provider<BillingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PremiumActivity> create(
      Provider<BillingViewModel> viewModelProvider) {
    return new PremiumActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PremiumActivity instance, BillingViewModel viewModel) {
    // The direct assignment requires viewModel to be visible to this package. The field stays
    // unset until injection runs after construction.
    instance.viewModel = viewModel;
  }
}
