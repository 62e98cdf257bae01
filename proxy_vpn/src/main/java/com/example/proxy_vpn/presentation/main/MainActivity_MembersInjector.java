/*
 * Fills MainActivity's injected field after the activity object exists. injectMembers takes a
 * BillingViewModel from the stored provider and passes it to the static injectBillingViewModel,
 * which writes it into the billingViewModel field.
 */
package com.example.proxy_vpn.presentation.main;

import com.example.proxy_vpn.presentation.premium.BillingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BillingViewModel> billingViewModelProvider;

  public MainActivity_MembersInjector(Provider<BillingViewModel> billingViewModelProvider) {
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BillingViewModel> billingViewModelProvider) {
    return new MainActivity_MembersInjector(billingViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Reads the provider once per injection, so each injected activity gets whatever that binding
    // yields at that moment.
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  /**
   * Static so the value can be assigned without a provider, for example by a component that
   * already holds one.
   */
  public static void injectBillingViewModel(MainActivity instance,
      BillingViewModel billingViewModel) {
    // Assigned directly, so billingViewModel must not be private and must be visible from this
    // package.
    instance.billingViewModel = billingViewModel;
  }
}
