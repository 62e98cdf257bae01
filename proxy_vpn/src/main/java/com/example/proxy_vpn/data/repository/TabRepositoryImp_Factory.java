/*
 * Supplies TabRepositoryImp objects to Dagger from a TabDao provider; get() resolves the DAO on
 * each call and passes it to newInstance, so every call yields a new repository instance.
 */
package com.example.proxy_vpn.data.repository;

import com.example.proxy_vpn.data.local.dao.TabDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabRepositoryImp_Factory implements Factory<TabRepositoryImp> {
  private final Provider<TabDao> tabDaoProvider;

  public TabRepositoryImp_Factory(Provider<TabDao> tabDaoProvider) {
    this.tabDaoProvider = tabDaoProvider;
  }

  @Override
  public TabRepositoryImp get() {
    return newInstance(tabDaoProvider.get());
  }

  public static TabRepositoryImp_Factory create(Provider<TabDao> tabDaoProvider) {
    return new TabRepositoryImp_Factory(tabDaoProvider);
  }

  public static TabRepositoryImp newInstance(TabDao tabDao) {
    return new TabRepositoryImp(tabDao);
  }
}
