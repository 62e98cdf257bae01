/*
 * Fills ProxyApplication's appPrefs field from a Provider when a component injects the
 * application.
 */
package com.calnotec.ndproxy.app;

import com.calnotec.ndproxy.domain.repository.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProxyApplication_MembersInjector implements MembersInjector<ProxyApplication> {
  private final Provider<AppPrefs> appPrefsProvider;

  public ProxyApplication_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<ProxyApplication> create(Provider<AppPrefs> appPrefsProvider) {
    return new ProxyApplication_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(ProxyApplication instance) {
    // get() is called on every injection, so the Provider's own scoping decides whether instances
    // are shared.
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectAppPrefs(ProxyApplication instance, AppPrefs appPrefs) {
    // This is a direct field write, so appPrefs must stay non-private and visible from this
    // package.
    instance.appPrefs = appPrefs;
  }
}
