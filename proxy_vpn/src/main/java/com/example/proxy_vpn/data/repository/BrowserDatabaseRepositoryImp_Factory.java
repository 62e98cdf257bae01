/*
 * Supplies BrowserDatabaseRepositoryImp objects to Dagger from a HistoryDao provider; the DAO is
 * resolved only when get() runs, then passed through newInstance to the constructor.
 */
package com.example.proxy_vpn.data.repository;

import com.example.proxy_vpn.data.local.dao.HistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserDatabaseRepositoryImp_Factory implements Factory<BrowserDatabaseRepositoryImp> {
  private final Provider<HistoryDao> historyDaoProvider;

  public BrowserDatabaseRepositoryImp_Factory(Provider<HistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public BrowserDatabaseRepositoryImp get() {
    return newInstance(historyDaoProvider.get());
  }

  public static BrowserDatabaseRepositoryImp_Factory create(
      Provider<HistoryDao> historyDaoProvider) {
    return new BrowserDatabaseRepositoryImp_Factory(historyDaoProvider);
  }

  /**
   * Static entry point that needs no providers, so a caller already holding a HistoryDao can build
   * the repository directly; get() also routes through here.
   */
  public static BrowserDatabaseRepositoryImp newInstance(HistoryDao historyDao) {
    return new BrowserDatabaseRepositoryImp(historyDao);
  }
}
