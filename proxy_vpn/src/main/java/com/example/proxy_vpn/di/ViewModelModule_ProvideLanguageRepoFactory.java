/*
 * Supplies the SelectLanguageRepo from ViewModelModule. Each get call invokes the module method
 * anew and rejects a null result with an exception.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.SelectLanguageRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideLanguageRepoFactory implements Factory<SelectLanguageRepo> {
  @Override
  public SelectLanguageRepo get() {
    return provideLanguageRepo();
  }

  public static ViewModelModule_ProvideLanguageRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectLanguageRepo provideLanguageRepo() {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideLanguageRepo());
  }

  /**
   * The factory holds no state, so create hands out this single lazily built instance.
   */
  private static final class InstanceHolder {
    private static final ViewModelModule_ProvideLanguageRepoFactory INSTANCE = new ViewModelModule_ProvideLanguageRepoFactory();
  }
}
