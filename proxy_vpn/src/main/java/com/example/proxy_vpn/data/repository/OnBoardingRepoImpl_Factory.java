/*
 * Supplies OnBoardingRepoImpl objects to Dagger with no dependencies, so one shared factory
 * instance serves every caller while get() still builds a new repository each call.
 */
package com.example.proxy_vpn.data.repository;

import dagger.internal.Factory;

public final class OnBoardingRepoImpl_Factory implements Factory<OnBoardingRepoImpl> {
  @Override
  public OnBoardingRepoImpl get() {
    return newInstance();
  }

  public static OnBoardingRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnBoardingRepoImpl newInstance() {
    return new OnBoardingRepoImpl();
  }

  private static final class InstanceHolder {
    private static final OnBoardingRepoImpl_Factory INSTANCE = new OnBoardingRepoImpl_Factory();
  }
}
