/*
 * Registers SplashViewModel with Hilt's view-model lookup. KeyModule adds the class name to the
 * key set, and BindsModule binds the type into a map under the same string key. The two strings
 * must stay identical, or the view model cannot be found.
 */
package com.example.proxy_vpn.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules and is never
   * instantiated.
   */
  private SplashViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.example.proxy_vpn.presentation.splash.SplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructor, because the abstract module only carries the binding declaration.
     */
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.splash.SplashViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel viewModel);
  }
}
