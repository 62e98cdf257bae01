/*
 * Gets a TabDao from a BrowserDatabase through DatabaseModule. A TabDao is the input of the tab
 * repository factory.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.data.local.dao.TabDao;
import com.example.proxy_vpn.data.local.db.BrowserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideTabDaoFactory implements Factory<TabDao> {
  private final Provider<BrowserDatabase> dbProvider;

  public DatabaseModule_ProvideTabDaoFactory(Provider<BrowserDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TabDao get() {
    // Resolves the database and asks the module for its DAO on every call. This class does not
    // cache either object.
    return provideTabDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTabDaoFactory create(Provider<BrowserDatabase> dbProvider) {
    return new DatabaseModule_ProvideTabDaoFactory(dbProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns no DAO.
  public static TabDao provideTabDao(BrowserDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTabDao(db));
  }
}
