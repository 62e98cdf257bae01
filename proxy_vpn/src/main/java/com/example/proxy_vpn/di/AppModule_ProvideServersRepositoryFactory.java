/*
 * Supplies ServersRepository to Dagger, the widest factory in this package, depending on six
 * collaborators: Context, ApiService, ServersDBRepo, AppPrefs, CypherRepository and
 * PingRepository. Each is kept as a provider, and all six are resolved together only when get()
 * runs. The static provideServersRepository then passes them to AppModule and rejects a null
 * result. Nothing is cached, so each get() builds whatever AppModule returns anew.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.data.remote.ApiService;
import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.domain.repository.CypherRepository;
import com.example.proxy_vpn.domain.repository.PingRepository;
import com.example.proxy_vpn.domain.repository.ServersDBRepo;
import com.example.proxy_vpn.domain.repository.ServersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServersRepositoryFactory implements Factory<ServersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ServersDBRepo> serversDBRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CypherRepository> cypherRepositoryProvider;

  private final Provider<PingRepository> pingRepositoryProvider;

  /**
   * The parameter order is fixed and must match create() and the get() call. Swapping two
   * providers of different types fails to compile, but the order itself carries meaning for
   * readers of all three.
   */
  public AppModule_ProvideServersRepositoryFactory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<ServersDBRepo> serversDBRepoProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CypherRepository> cypherRepositoryProvider,
      Provider<PingRepository> pingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serversDBRepoProvider = serversDBRepoProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.cypherRepositoryProvider = cypherRepositoryProvider;
    this.pingRepositoryProvider = pingRepositoryProvider;
  }

  @Override
  public ServersRepository get() {
    // The providers are resolved left to right, Context through PingRepository. If any provider
    // throws, the later ones are not resolved and AppModule is not called.
    return provideServersRepository(contextProvider.get(), apiServiceProvider.get(), serversDBRepoProvider.get(), appPrefsProvider.get(), cypherRepositoryProvider.get(), pingRepositoryProvider.get());
  }

  public static AppModule_ProvideServersRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<ServersDBRepo> serversDBRepoProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CypherRepository> cypherRepositoryProvider,
      Provider<PingRepository> pingRepositoryProvider) {
    return new AppModule_ProvideServersRepositoryFactory(contextProvider, apiServiceProvider, serversDBRepoProvider, appPrefsProvider, cypherRepositoryProvider, pingRepositoryProvider);
  }

  public static ServersRepository provideServersRepository(Context context, ApiService apiService,
      ServersDBRepo serversDBRepo, AppPrefs appPrefs, CypherRepository cypherRepository,
      PingRepository pingRepository) {
    // AppModule receives the six instances in the same order they were resolved.
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServersRepository(context, apiService, serversDBRepo, appPrefs, cypherRepository, pingRepository));
  }
}
