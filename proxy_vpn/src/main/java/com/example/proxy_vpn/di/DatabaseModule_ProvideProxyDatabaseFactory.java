/*
 * Obtains a ServersDatabase from an Android Context through DatabaseModule.provideProxyDatabase. A
 * ServersDatabase is the input of the ServersDBRepo factory.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.data.local.db.ServersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideProxyDatabaseFactory implements Factory<ServersDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideProxyDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServersDatabase get() {
    // Resolves the Context and calls the module on every get(). Whether one database object is
    // shared depends on the module or on scoping around this factory.
    return provideProxyDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideProxyDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideProxyDatabaseFactory(contextProvider);
  }

  // A null database from DatabaseModule raises NullPointerException here rather than being
  // returned.
  public static ServersDatabase provideProxyDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProxyDatabase(context));
  }
}
