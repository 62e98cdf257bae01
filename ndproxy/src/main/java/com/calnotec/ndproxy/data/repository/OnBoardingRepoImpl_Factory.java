/*
 * Supplies OnBoardingRepoImpl, which takes no constructor arguments. create hands back one shared
 * factory, while get and newInstance build a new repository on every call.
 */
package com.calnotec.ndproxy.data.repository;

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
    /**
     * Lazy-holder idiom: the JVM initializes this nested class, and with it the single factory,
     * only when create first reads the field.
     */
    private static final OnBoardingRepoImpl_Factory INSTANCE = new OnBoardingRepoImpl_Factory();
  }
}
