/*
 * Registers BrowserViewModel for Hilt's view-model lookup. KeyModule contributes its fully
 * qualified class name to the key set. BindsModule binds BrowserViewModel into the ViewModel map
 * under that same name.
 */
package com.example.proxy_vpn.presentation.browser.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, so both entries refer to one view
      // model.
      return "com.example.proxy_vpn.presentation.browser.main.BrowserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.browser.main.BrowserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BrowserViewModel vm);
  }
}
