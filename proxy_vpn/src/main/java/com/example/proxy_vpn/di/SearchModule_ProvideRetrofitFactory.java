/*
 * Supplies the Retrofit bound by SearchModule. It needs no inputs, so one shared factory object
 * serves every caller.
 */
package com.example.proxy_vpn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SearchModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static SearchModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideRetrofit());
  }

  /**
   * The holder class delays building that shared factory until create first reads it, through the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final SearchModule_ProvideRetrofitFactory INSTANCE = new SearchModule_ProvideRetrofitFactory();
  }
}
