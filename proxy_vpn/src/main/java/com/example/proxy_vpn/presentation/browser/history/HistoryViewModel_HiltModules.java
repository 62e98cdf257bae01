/*
 * Registers HistoryViewModel for Hilt's view-model lookup through two Dagger modules. KeyModule
 * adds the view model's fully qualified class name to a string key set. BindsModule puts the
 * HistoryViewModel binding into a ViewModel map under that same string.
 */
package com.example.proxy_vpn.presentation.browser.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, so the key-set entry and the
      // map entry name the same view model.
      return "com.example.proxy_vpn.presentation.browser.history.HistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.browser.history.HistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HistoryViewModel vm);
  }
}
