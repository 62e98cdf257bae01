/*
 * Registers ReportViewModel for Hilt's view-model lookup through two modules. KeyModule adds its
 * fully qualified class name to the key set. BindsModule places the ReportViewModel binding into
 * the ViewModel map under that same string.
 */
package com.example.proxy_vpn.presentation.fragments.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds, so the key-set entry and the map
      // entry name the same view model.
      return "com.example.proxy_vpn.presentation.fragments.report.ReportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.proxy_vpn.presentation.fragments.report.ReportViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReportViewModel vm);
  }
}
