/*
 * Wraps a TabDao in a TabRepository through DatabaseModule, completing the chain BrowserDatabase →
 * TabDao → TabRepository.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.data.local.dao.TabDao;
import com.example.proxy_vpn.domain.repository.TabRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideTabRepositoryFactory implements Factory<TabRepository> {
  private final Provider<TabDao> tabDaoProvider;

  public DatabaseModule_ProvideTabRepositoryFactory(Provider<TabDao> tabDaoProvider) {
    this.tabDaoProvider = tabDaoProvider;
  }

  @Override
  public TabRepository get() {
    // For example, get() asks tabDaoProvider for a DAO, passes it to provideTabRepository, and
    // returns the checked result. Each call repeats both steps.
    return provideTabRepository(tabDaoProvider.get());
  }

  public static DatabaseModule_ProvideTabRepositoryFactory create(
      Provider<TabDao> tabDaoProvider) {
    return new DatabaseModule_ProvideTabRepositoryFactory(tabDaoProvider);
  }

  // Static form for a caller holding a TabDao. A null from DatabaseModule ends in
  // NullPointerException, not in a null repository.
  public static TabRepository provideTabRepository(TabDao tabDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTabRepository(tabDao));
  }
}
