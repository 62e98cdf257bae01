/*
 * Dagger factory for ConnectedViewModel. The view model needs no dependencies, so each get call
 * simply builds a new instance through newInstance.
 */
package com.calnotec.ndproxy.presentation.views.core.connected;

import dagger.internal.Factory;

public final class ConnectedViewModel_Factory implements Factory<ConnectedViewModel> {
  @Override
  public ConnectedViewModel get() {
    return newInstance();
  }

  public static ConnectedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectedViewModel newInstance() {
    return new ConnectedViewModel();
  }

  /**
   * The holder creates the single shared factory lazily, on the first create call, through JVM
   * class initialization, so no extra locking is needed.
   */
  private static final class InstanceHolder {
    private static final ConnectedViewModel_Factory INSTANCE = new ConnectedViewModel_Factory();
  }
}
