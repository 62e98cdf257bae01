/*
 * Dagger factory for OnBoardingViewModel. It stores providers for OnBoardingRepo and AppPrefs.
 * Each get pulls one value from each provider and passes both to a new view model, so every call
 * yields a fresh view model.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding;

import com.calnotec.ndproxy.domain.repository.AppPrefs;
import com.calnotec.ndproxy.domain.repository.OnBoardingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<OnBoardingRepo> onBoardingRepoProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public OnBoardingViewModel_Factory(Provider<OnBoardingRepo> onBoardingRepoProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.onBoardingRepoProvider = onBoardingRepoProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // The arguments follow the constructor's order, repository first and preferences second. Both
    // providers are queried on every get call.
    return newInstance(onBoardingRepoProvider.get(), appPrefsProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<OnBoardingRepo> onBoardingRepoProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new OnBoardingViewModel_Factory(onBoardingRepoProvider, appPrefsProvider);
  }

  /**
   * newInstance lets code that already holds both objects build the view model without going
   * through providers.
   */
  public static OnBoardingViewModel newInstance(OnBoardingRepo onBoardingRepo, AppPrefs appPrefs) {
    return new OnBoardingViewModel(onBoardingRepo, appPrefs);
  }
}
