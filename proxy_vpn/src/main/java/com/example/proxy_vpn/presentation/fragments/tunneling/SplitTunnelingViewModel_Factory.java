/*
 * Creates SplitTunnelingViewModel objects for Dagger. An AppsRepository provider is held from
 * construction. Each get pulls an instance from that provider and forwards it to newInstance,
 * which calls the constructor directly.
 */
package com.example.proxy_vpn.presentation.fragments.tunneling;

import com.example.proxy_vpn.domain.repository.AppsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitTunnelingViewModel_Factory implements Factory<SplitTunnelingViewModel> {
  private final Provider<AppsRepository> appsRepositoryProvider;

  public SplitTunnelingViewModel_Factory(Provider<AppsRepository> appsRepositoryProvider) {
    this.appsRepositoryProvider = appsRepositoryProvider;
  }

  @Override
  public SplitTunnelingViewModel get() {
    // Calls the provider anew each time, so any reuse of the repository comes from its binding,
    // not from this class.
    return newInstance(appsRepositoryProvider.get());
  }

  public static SplitTunnelingViewModel_Factory create(
      Provider<AppsRepository> appsRepositoryProvider) {
    return new SplitTunnelingViewModel_Factory(appsRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider when the caller already has an AppsRepository.
   */
  public static SplitTunnelingViewModel newInstance(AppsRepository appsRepository) {
    return new SplitTunnelingViewModel(appsRepository);
  }
}
