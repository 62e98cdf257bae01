/*
 * Factory that exposes the ConnectionReportViewModel key string. Both get and the static provide
 * route through KeyModule.provide with a not-null check. create returns one shared instance that
 * is built lazily.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectionReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The call throws at once if the module method yields null, instead of letting a null reach
    // the key set.
    return Preconditions.checkNotNullFromProvides(ConnectionReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectionReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
