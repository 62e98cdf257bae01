/*
 * Registers PremiumViewModel for Hilt's ViewModel lookup: BindsModule puts the injected instance
 * into a map under its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.calnotec.ndproxy.presentation.views.core.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the two modules.
   */
  private PremiumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match KeyModule's string exactly, because Hilt pairs the two entries by this
     * class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.calnotec.ndproxy.presentation.views.core.premium.PremiumViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PremiumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * provide is static, so Dagger needs no KeyModule instance to call it.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calnotec.ndproxy.presentation.views.core.premium.PremiumViewModel";
    }
  }
}
