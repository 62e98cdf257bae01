/*
 * Supplies SelectLanguageViewModel instances to Dagger from two providers, one for
 * SelectLanguageRepo and one for AppPrefs. get reads one value from each provider and hands both
 * to newInstance. newInstance calls the constructor with the repo first and the prefs second.
 */
package com.example.proxy_vpn.presentation.languages;

import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.domain.repository.SelectLanguageRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLanguageViewModel_Factory implements Factory<SelectLanguageViewModel> {
  private final Provider<SelectLanguageRepo> selectLanguageRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public SelectLanguageViewModel_Factory(Provider<SelectLanguageRepo> selectLanguageRepoProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.selectLanguageRepoProvider = selectLanguageRepoProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SelectLanguageViewModel get() {
    // Both providers are queried on every call, so the two dependencies are only as shared as
    // their own bindings make them.
    return newInstance(selectLanguageRepoProvider.get(), appPrefsProvider.get());
  }

  public static SelectLanguageViewModel_Factory create(
      Provider<SelectLanguageRepo> selectLanguageRepoProvider, Provider<AppPrefs> appPrefsProvider) {
    return new SelectLanguageViewModel_Factory(selectLanguageRepoProvider, appPrefsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor, so swapping the arguments here would break
   * the call below.
   */
  public static SelectLanguageViewModel newInstance(SelectLanguageRepo selectLanguageRepo,
      AppPrefs appPrefs) {
    return new SelectLanguageViewModel(selectLanguageRepo, appPrefs);
  }
}
