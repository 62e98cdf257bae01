/*
 * Fills the billingViewModel field of a StartingActivity. injectMembers takes one BillingViewModel
 * from the stored provider per call and hands it to injectBillingViewModel, which assigns the
 * field.
 */
package com.example.proxy_vpn.presentation.splash;

import com.example.proxy_vpn.presentation.premium.BillingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartingActivity_MembersInjector implements MembersInjector<StartingActivity> {
  private final Provider<BillingViewModel> billingViewModelProvider;

  public StartingActivity_MembersInjector(Provider<BillingViewModel> billingViewModelProvider) {
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<StartingActivity> create(
      Provider<BillingViewModel> billingViewModelProvider) {
    return new StartingActivity_MembersInjector(billingViewModelProvider);
  }

  @Override
  public void injectMembers(StartingActivity instance) {
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  public static void injectBillingViewModel(StartingActivity instance,
      BillingViewModel billingViewModel) {
    // The field is written from outside the activity, so it must stay non-private. It holds null
    // until injection has run.
    instance.billingViewModel = billingViewModel;
  }
}
