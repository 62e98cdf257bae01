/*
 * Supplies SelectLanguageRepoImpl, which needs no dependencies. create returns one shared
 * stateless factory, and each get or newInstance call still constructs a separate repository.
 */
package com.calnotec.ndproxy.data.repository;

import dagger.internal.Factory;

public final class SelectLanguageRepoImpl_Factory implements Factory<SelectLanguageRepoImpl> {
  @Override
  public SelectLanguageRepoImpl get() {
    return newInstance();
  }

  public static SelectLanguageRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectLanguageRepoImpl newInstance() {
    return new SelectLanguageRepoImpl();
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the shared factory is created on first use from create and is
     * published once by the JVM's class initialization.
     */
    private static final SelectLanguageRepoImpl_Factory INSTANCE = new SelectLanguageRepoImpl_Factory();
  }
}
