/*
 * Supplies AppPrefsImpl objects to Dagger: it keeps a Context provider, and get() asks that
 * provider for a Context and hands it to newInstance, so each get() call builds a separate
 * AppPrefsImpl.
 */
package com.example.proxy_vpn.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPrefsImpl_Factory implements Factory<AppPrefsImpl> {
  private final Provider<Context> contextProvider;

  public AppPrefsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppPrefsImpl_Factory create(Provider<Context> contextProvider) {
    return new AppPrefsImpl_Factory(contextProvider);
  }

  public static AppPrefsImpl newInstance(Context context) {
    return new AppPrefsImpl(context);
  }
}
