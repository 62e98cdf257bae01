/*
 * Supplies ConnectViewModel's key string from KeyModule through a Factory. Only one factory
 * instance is ever created; the holder class builds it lazily on first use.
 */
package com.calnotec.ndproxy.presentation.views.core.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so callers always get a non-null key.
    return Preconditions.checkNotNullFromProvides(ConnectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
