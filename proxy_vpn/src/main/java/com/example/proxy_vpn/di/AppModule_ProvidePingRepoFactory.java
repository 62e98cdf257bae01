/*
 * Supplies PingRepository to Dagger without dependencies, through one shared factory instance
 * whose get() calls AppModule and throws on a null result.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.PingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePingRepoFactory implements Factory<PingRepository> {
  @Override
  public PingRepository get() {
    return providePingRepo();
  }

  /**
   * Returns the same holder-held instance every time, since the factory keeps no state.
   */
  public static AppModule_ProvidePingRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PingRepository providePingRepo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePingRepo());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePingRepoFactory INSTANCE = new AppModule_ProvidePingRepoFactory();
  }
}
