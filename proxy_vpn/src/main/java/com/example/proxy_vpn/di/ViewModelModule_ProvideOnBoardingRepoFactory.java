/*
 * Supplies the OnBoardingRepo from ViewModelModule. get and the static method both delegate to the
 * module on every call, and a null result throws instead of being returned.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.domain.repository.OnBoardingRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideOnBoardingRepoFactory implements Factory<OnBoardingRepo> {
  @Override
  public OnBoardingRepo get() {
    return provideOnBoardingRepo();
  }

  public static ViewModelModule_ProvideOnBoardingRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnBoardingRepo provideOnBoardingRepo() {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideOnBoardingRepo());
  }

  /**
   * A stateless factory, so this one instance is shared and is built only when create first
   * touches the holder.
   */
  private static final class InstanceHolder {
    private static final ViewModelModule_ProvideOnBoardingRepoFactory INSTANCE = new ViewModelModule_ProvideOnBoardingRepoFactory();
  }
}
