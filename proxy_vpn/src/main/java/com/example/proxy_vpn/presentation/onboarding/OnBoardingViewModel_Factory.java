/*
 * Builds OnBoardingViewModel objects for Dagger from two stored providers, one for OnBoardingRepo
 * and one for AppPrefs. get takes one value from each provider and passes both to newInstance.
 * newInstance calls the constructor with the repo first and the prefs second. No values are cached
 * here.
 */
package com.example.proxy_vpn.presentation.onboarding;

import com.example.proxy_vpn.domain.repository.AppPrefs;
import com.example.proxy_vpn.domain.repository.OnBoardingRepo;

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
    // Both providers are queried on every call, so whether the repo or prefs are shared across
    // view models depends only on their bindings.
    return newInstance(onBoardingRepoProvider.get(), appPrefsProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<OnBoardingRepo> onBoardingRepoProvider, Provider<AppPrefs> appPrefsProvider) {
    return new OnBoardingViewModel_Factory(onBoardingRepoProvider, appPrefsProvider);
  }

  /**
   * Argument order must match the OnBoardingViewModel constructor, since the values are forwarded
   * positionally.
   */
  public static OnBoardingViewModel newInstance(OnBoardingRepo onBoardingRepo, AppPrefs appPrefs) {
    return new OnBoardingViewModel(onBoardingRepo, appPrefs);
  }
}
