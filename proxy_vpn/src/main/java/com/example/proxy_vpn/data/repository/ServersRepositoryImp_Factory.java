/*
 * Supplies ServersRepositoryImp objects to Dagger from six providers covering context, network,
 * database, preferences, cipher and ping dependencies. The constructor and create() only store the
 * providers; nothing is resolved until get(), which asks each provider in turn and forwards the
 * results to newInstance. That static method is where this factory calls the repository's
 * constructor, so its parameter order must match that constructor.
 */
package com.example.proxy_vpn.data.repository;

import android.content.Context;

import com.example.proxy_vpn.data.remote.ApiService;
import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.domain.repository.CypherRepository;
import com.example.proxy_vpn.domain.repository.PingRepository;
import com.example.proxy_vpn.domain.repository.ServersDBRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersRepositoryImp_Factory implements Factory<ServersRepositoryImp> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ServersDBRepo> serverDBRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CypherRepository> cypherRepositoryProvider;

  private final Provider<PingRepository> pingRepositoryProvider;

  public ServersRepositoryImp_Factory(Provider<Context> contextProvider,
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
  public ServersRepositoryImp get() {
    // Providers are queried left to right in constructor order; each get() call queries all six
    // again, so a fresh repository is built every time while the providers' own scoping decides
    // which dependencies are shared.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), serverDBRepoProvider.get(), appPrefsProvider.get(), cypherRepositoryProvider.get(), pingRepositoryProvider.get());
  }

  public static ServersRepositoryImp_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<ServersDBRepo> serverDBRepoProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CypherRepository> cypherRepositoryProvider,
      Provider<PingRepository> pingRepositoryProvider) {
    return new ServersRepositoryImp_Factory(contextProvider, apiServiceProvider, serverDBRepoProvider, appPrefsProvider, cypherRepositoryProvider, pingRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a repository directly, bypassing the
   * providers.
   */
  public static ServersRepositoryImp newInstance(Context context, ApiService apiService,
      ServersDBRepo serverDBRepo, AppPrefs appPrefs, CypherRepository cypherRepository,
      PingRepository pingRepository) {
    return new ServersRepositoryImp(context, apiService, serverDBRepo, appPrefs, cypherRepository, pingRepository);
  }
}
