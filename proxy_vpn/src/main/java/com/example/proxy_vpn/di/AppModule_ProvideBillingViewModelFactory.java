/*
 * Supplies BillingViewModel to Dagger from two dependencies, a Context and an AppPrefs, each
 * resolved from its own provider when get() runs. The static provideBillingViewModel hands both to
 * AppModule and throws if the module returns null. create() and the constructor only store the
 * providers and never call them.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.presentation.premium.BillingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingViewModelFactory implements Factory<BillingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public AppModule_ProvideBillingViewModelFactory(Provider<Context> contextProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public BillingViewModel get() {
    // The Context is fetched before the AppPrefs, and both lookups happen here on every call
    // rather than once at construction.
    return provideBillingViewModel(contextProvider.get(), appPrefsProvider.get());
  }

  public static AppModule_ProvideBillingViewModelFactory create(
      Provider<Context> contextProvider, Provider<AppPrefs> appPrefsProvider) {
    return new AppModule_ProvideBillingViewModelFactory(contextProvider, appPrefsProvider);
  }

  public static BillingViewModel provideBillingViewModel(Context context, AppPrefs appPrefs) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingViewModel(context, appPrefs));
  }
}
