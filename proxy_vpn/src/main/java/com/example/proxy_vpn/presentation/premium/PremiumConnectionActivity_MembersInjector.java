/*
 * Sets the BillingViewModel field of a PremiumConnectionActivity. injectMembers pulls one view
 * model from the stored provider per call and passes it to injectViewModel, which also serves
 * callers that already hold a view model.
 */
package com.example.proxy_vpn.presentation.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumConnectionActivity_MembersInjector implements MembersInjector<PremiumConnectionActivity> {
  private final Provider<BillingViewModel> viewModelProvider;

  public PremiumConnectionActivity_MembersInjector(Provider<BillingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PremiumConnectionActivity> create(
      Provider<BillingViewModel> viewModelProvider) {
    return new PremiumConnectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PremiumConnectionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PremiumConnectionActivity instance,
      BillingViewModel viewModel) {
    // The assignment needs a non-private field. It replaces any value already present, so repeated
    // injection keeps only the last view model.
    instance.viewModel = viewModel;
  }
}
