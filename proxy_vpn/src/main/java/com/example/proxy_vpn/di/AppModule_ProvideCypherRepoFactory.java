/*
 * Supplies CypherRepository to Dagger with no dependencies. One shared factory instance serves
 * every create() call, and each get() asks AppModule for the repository.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.CypherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCypherRepoFactory implements Factory<CypherRepository> {
  @Override
  public CypherRepository get() {
    return provideCypherRepo();
  }

  public static AppModule_ProvideCypherRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CypherRepository provideCypherRepo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCypherRepo());
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, and
   * relies on class initialization running only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCypherRepoFactory INSTANCE = new AppModule_ProvideCypherRepoFactory();
  }
}
