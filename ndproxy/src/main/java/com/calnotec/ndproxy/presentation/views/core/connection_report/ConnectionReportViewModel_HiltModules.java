/*
 * Two Dagger modules register ConnectionReportViewModel with Hilt's view-model support.
 * BindsModule adds the view model to the view-model map under its fully qualified class name.
 * KeyModule contributes that same name to the key set.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectionReportViewModel_HiltModules {
  private ConnectionReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calnotec.ndproxy.presentation.views.core.connection_report.ConnectionReportViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectionReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calnotec.ndproxy.presentation.views.core.connection_report.ConnectionReportViewModel";
    }
  }
}
