/*
 * Builds AppPrefsImpl objects for Dagger. The factory keeps a Context provider, and get asks it
 * for a Context and passes that to newInstance. Each get call constructs a new AppPrefsImpl.
 */
package com.calnotec.ndproxy.data.local.prefs;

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
    // The provider is called on every get rather than in the constructor, so the Context is only
    // resolved when an instance is requested.
    return newInstance(contextProvider.get());
  }

  public static AppPrefsImpl_Factory create(Provider<Context> contextProvider) {
    return new AppPrefsImpl_Factory(contextProvider);
  }

  public static AppPrefsImpl newInstance(Context context) {
    return new AppPrefsImpl(context);
  }
}
