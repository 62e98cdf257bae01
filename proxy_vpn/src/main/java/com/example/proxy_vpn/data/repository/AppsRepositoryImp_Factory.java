/*
 * Supplies AppsRepositoryImp objects to Dagger by holding a Context provider; get() resolves a
 * Context at call time, not at construction, and passes it to newInstance, which builds a new
 * repository each time.
 */
package com.example.proxy_vpn.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsRepositoryImp_Factory implements Factory<AppsRepositoryImp> {
  private final Provider<Context> contextProvider;

  public AppsRepositoryImp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsRepositoryImp get() {
    return newInstance(contextProvider.get());
  }

  public static AppsRepositoryImp_Factory create(Provider<Context> contextProvider) {
    return new AppsRepositoryImp_Factory(contextProvider);
  }

  public static AppsRepositoryImp newInstance(Context context) {
    return new AppsRepositoryImp(context);
  }
}
