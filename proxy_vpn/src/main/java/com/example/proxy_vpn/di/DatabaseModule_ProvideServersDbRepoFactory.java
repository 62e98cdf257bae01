/*
 * Builds a ServersDBRepo from a ServersDatabase through DatabaseModule. It takes the output type
 * of the proxy-database factory, giving the chain Context → ServersDatabase → ServersDBRepo.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.data.local.db.ServersDatabase;
import com.example.proxy_vpn.domain.repository.ServersDBRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideServersDbRepoFactory implements Factory<ServersDBRepo> {
  private final Provider<ServersDatabase> databaseProvider;

  public DatabaseModule_ProvideServersDbRepoFactory(
      Provider<ServersDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServersDBRepo get() {
    // Each call first resolves the database and then asks the module for a repository; no result
    // is kept between calls.
    return provideServersDbRepo(databaseProvider.get());
  }

  public static DatabaseModule_ProvideServersDbRepoFactory create(
      Provider<ServersDatabase> databaseProvider) {
    return new DatabaseModule_ProvideServersDbRepoFactory(databaseProvider);
  }

  // Callable with an existing database. A null repository from the module becomes a
  // NullPointerException.
  public static ServersDBRepo provideServersDbRepo(ServersDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServersDbRepo(database));
  }
}
