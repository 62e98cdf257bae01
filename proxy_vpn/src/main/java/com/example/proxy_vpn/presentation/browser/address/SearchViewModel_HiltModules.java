/*
 * Registers SearchViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map keyed by the class's full name, and KeyModule adds the same name to a key set.
 */
package com.example.proxy_vpn.presentation.browser.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.browser.address.SearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the map key in BindsModule so that the two entries
      // match.
      return "com.example.proxy_vpn.presentation.browser.address.SearchViewModel";
    }
  }
}
