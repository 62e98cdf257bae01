/*
 * Two Dagger modules register SelectLanguageViewModel with Hilt's view-model support. BindsModule
 * maps the view model under its fully qualified class name. KeyModule adds that same name to the
 * key set.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectLanguageViewModel_HiltModules {
  private SelectLanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calnotec.ndproxy.presentation.views.core.select_language.SelectLanguageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectLanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calnotec.ndproxy.presentation.views.core.select_language.SelectLanguageViewModel";
    }
  }
}
