/*
 * Injects CatProxy's fields. It fills the single billingViewModel field from a Provider, calling
 * get() once for each injectMembers call.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.presentation.premium.BillingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatProxy_MembersInjector implements MembersInjector<CatProxy> {
  private final Provider<BillingViewModel> billingViewModelProvider;

  public CatProxy_MembersInjector(Provider<BillingViewModel> billingViewModelProvider) {
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<CatProxy> create(
      Provider<BillingViewModel> billingViewModelProvider) {
    return new CatProxy_MembersInjector(billingViewModelProvider);
  }

  @Override
  public void injectMembers(CatProxy instance) {
    // Injecting the same instance twice calls the provider twice. Whether both calls yield the
    // same BillingViewModel depends on how the provider is scoped.
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  // Static so a caller that already holds a BillingViewModel can assign it directly. The field
  // must not be private for this assignment to compile.
  public static void injectBillingViewModel(CatProxy instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
