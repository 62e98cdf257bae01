/*
 * Factory that exposes the key string from KeyModule. Both get and the static provide return it
 * after a not-null check, and create always hands back one shared instance.
 */
package com.calnotec.ndproxy.presentation.views.core.connected;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails at
    // once rather than later as a null set entry.
    return Preconditions.checkNotNullFromProvides(ConnectedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
