/*
 * Supplies an IBrowser to Dagger from the current Activity. get() resolves the Activity from its
 * provider and forwards it to BrowserModule, then throws if the module returns null.
 */
package com.example.proxy_vpn.di;

import android.app.Activity;

import com.example.proxy_vpn.contract.IBrowser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserModule_ProvideIBrowserFactory implements Factory<IBrowser> {
  private final Provider<Activity> activityProvider;

  public BrowserModule_ProvideIBrowserFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IBrowser get() {
    return provideIBrowser(activityProvider.get());
  }

  public static BrowserModule_ProvideIBrowserFactory create(Provider<Activity> activityProvider) {
    return new BrowserModule_ProvideIBrowserFactory(activityProvider);
  }

  public static IBrowser provideIBrowser(Activity activity) {
    // Delegates to the BrowserModule singleton. A null IBrowser from the module raises an
    // exception here.
    return Preconditions.checkNotNullFromProvides(BrowserModule.INSTANCE.provideIBrowser(activity));
  }
}
