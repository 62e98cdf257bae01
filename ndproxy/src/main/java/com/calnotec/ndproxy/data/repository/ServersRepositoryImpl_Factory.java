/*
 * Builds ServersRepositoryImpl from six dependencies: a Context, the API service, the servers
 * database repository, app preferences, a cypher repository and a ping repository. The factory
 * stores one Provider per dependency, and get asks each provider in turn. It then passes the
 * results, in that order, to newInstance, which calls the constructor. create is a static shortcut
 * for the constructor. newInstance lets a caller that already holds the six objects build the
 * repository without providers.
 */
package com.calnotec.ndproxy.data.repository;

import android.content.Context;

import com.calnotec.ndproxy.data.remote.ApiService;
import com.calnotec.ndproxy.domain.repository.AppPrefs;
import com.calnotec.ndproxy.domain.repository.CypherRepository;
import com.calnotec.ndproxy.domain.repository.PingRepository;
import com.calnotec.ndproxy.domain.repository.ServersDBRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersRepositoryImpl_Factory implements Factory<ServersRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ServersDBRepo> serverDBRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CypherRepository> cypherRepositoryProvider;

  private final Provider<PingRepository> pingRepositoryProvider;

  /**
   * Providers are stored unresolved, so building this factory fetches none of the dependencies.
   * Resolution waits until get runs.
   */
  public ServersRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<ServersDBRepo> serverDBRepoProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CypherRepository> cypherRepositoryProvider,
      Provider<PingRepository> pingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serverDBRepoProvider = serverDBRepoProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.cypherRepositoryProvider = cypherRepositoryProvider;
    this.pingRepositoryProvider = pingRepositoryProvider;
  }

  @Override
  public ServersRepositoryImpl get() {
    // All six providers are queried again on every get. Whether two repositories share, for
    // example, the same ApiService therefore depends on how those providers scope their objects,
    // not on this factory.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), serverDBRepoProvider.get(), appPrefsProvider.get(), cypherRepositoryProvider.get(), pingRepositoryProvider.get());
  }

  public static ServersRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<ServersDBRepo> serverDBRepoProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CypherRepository> cypherRepositoryProvider,
      Provider<PingRepository> pingRepositoryProvider) {
    return new ServersRepositoryImpl_Factory(contextProvider, apiServiceProvider, serverDBRepoProvider, appPrefsProvider, cypherRepositoryProvider, pingRepositoryProvider);
  }

  /**
   * Arguments go straight to the ServersRepositoryImpl constructor in the same order: context, API
   * service, database repository, preferences, cypher repository, ping repository.
   */
  public static ServersRepositoryImpl newInstance(Context context, ApiService apiService,
      ServersDBRepo serverDBRepo, AppPrefs appPrefs, CypherRepository cypherRepository,
      PingRepository pingRepository) {
    return new ServersRepositoryImpl(context, apiService, serverDBRepo, appPrefs, cypherRepository, pingRepository);
  }
}
