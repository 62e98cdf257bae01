/*
 * Registers ConnectViewModel with Hilt's view model support in two parts. KeyModule adds its class
 * name to the key set, and BindsModule maps the same name to the view model. The key string and
 * the map key must match exactly.
 */
package com.calnotec.ndproxy.presentation.views.core.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectViewModel_HiltModules {
  private ConnectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this name to the set of known view model keys; it must equal the StringKey in
     * BindsModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calnotec.ndproxy.presentation.views.core.connect.ConnectViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class-name key to ConnectViewModel as a ViewModel, without a separate factory
     * method.
     */
    @Binds
    @IntoMap
    @StringKey("com.calnotec.ndproxy.presentation.views.core.connect.ConnectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectViewModel vm);
  }
}
