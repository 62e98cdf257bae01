/*
 * Supplies AppPrefs to Dagger. get() pulls a Context from the stored provider and passes it to the
 * static provideAppPrefs, which delegates to the AppModule singleton and rejects a null result.
 */
package com.example.proxy_vpn.di;

import android.content.Context;

import com.example.proxy_vpn.domain.repository.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(contextProvider.get());
  }

  public static AppModule_ProvideAppPrefsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPrefsFactory(contextProvider);
  }

  public static AppPrefs provideAppPrefs(Context context) {
    // checkNotNullFromProvides throws if AppModule returns null, so callers never receive a null
    // AppPrefs from this path.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPrefs(context));
  }
}
