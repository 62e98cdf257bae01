/*
 * Supplies SelectLanguageRepoImpl objects to Dagger; with no dependencies it keeps no state and
 * shares one factory instance.
 */
package com.example.proxy_vpn.data.repository;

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

  /**
   * Created on the first create() call; the JVM initialises this class once, so every caller gets
   * the same INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SelectLanguageRepoImpl_Factory INSTANCE = new SelectLanguageRepoImpl_Factory();
  }
}
