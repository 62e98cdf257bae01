/*
 * Exposes OnBoardingViewModel to Hilt's view model lookup. BindsModule binds the instance into the
 * HiltViewModelMap under its full class name. KeyModule registers the same name in the key set.
 */
package com.example.proxy_vpn.presentation.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingViewModel_HiltModules {
  private OnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.onboarding.OnBoardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the StringKey on binds, so the key set names exactly the mapped entry.
      return "com.example.proxy_vpn.presentation.onboarding.OnBoardingViewModel";
    }
  }
}
