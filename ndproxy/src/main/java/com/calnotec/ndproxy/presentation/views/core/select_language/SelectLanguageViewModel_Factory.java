/*
 * Dagger factory for SelectLanguageViewModel. It keeps providers for SelectLanguageRepo and
 * AppPrefs. Each get resolves both and builds a new view model, so repeated calls never return the
 * same instance.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language;

import com.calnotec.ndproxy.domain.repository.AppPrefs;
import com.calnotec.ndproxy.domain.repository.SelectLanguageRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLanguageViewModel_Factory implements Factory<SelectLanguageViewModel> {
  /**
   * Both dependencies are held as providers, so they are resolved on every get call. Whether the
   * same repository or preferences object is reused depends on how each is bound.
   */
  private final Provider<SelectLanguageRepo> selectLanguageRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public SelectLanguageViewModel_Factory(
      Provider<SelectLanguageRepo> selectLanguageRepoProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.selectLanguageRepoProvider = selectLanguageRepoProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SelectLanguageViewModel get() {
    // The arguments go in constructor order, language repository first and preferences second.
    // Swapping them would fail to compile, since the types differ.
    return newInstance(selectLanguageRepoProvider.get(), appPrefsProvider.get());
  }

  public static SelectLanguageViewModel_Factory create(
      Provider<SelectLanguageRepo> selectLanguageRepoProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new SelectLanguageViewModel_Factory(selectLanguageRepoProvider, appPrefsProvider);
  }

  /**
   * newInstance builds the view model directly from ready objects and bypasses the providers.
   */
  public static SelectLanguageViewModel newInstance(SelectLanguageRepo selectLanguageRepo,
      AppPrefs appPrefs) {
    return new SelectLanguageViewModel(selectLanguageRepo, appPrefs);
  }
}
