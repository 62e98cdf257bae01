/*
 * Factory that exposes the key string from PremiumViewModel_HiltModules.KeyModule. Both get and
 * the static provide return it after a not-null check. create always returns one lazily built
 * shared instance.
 */
package com.calnotec.ndproxy.presentation.views.core.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The call throws if the module returns null, so a bad key fails at this point.
    return Preconditions.checkNotNullFromProvides(PremiumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
