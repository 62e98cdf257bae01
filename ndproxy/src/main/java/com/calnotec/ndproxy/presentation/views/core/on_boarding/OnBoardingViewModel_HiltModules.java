/*
 * Two Dagger modules register OnBoardingViewModel with Hilt's view-model support. BindsModule
 * places the view model in the view-model map under its fully qualified class name. KeyModule adds
 * the same name to the key set.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding;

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
    @StringKey("com.calnotec.ndproxy.presentation.views.core.on_boarding.OnBoardingViewModel")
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
      return "com.calnotec.ndproxy.presentation.views.core.on_boarding.OnBoardingViewModel";
    }
  }
}
