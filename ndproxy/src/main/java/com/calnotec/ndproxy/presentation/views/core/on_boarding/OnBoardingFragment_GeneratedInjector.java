/*
 * Interface whose one method takes an OnBoardingFragment and injects its dependencies into it.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding;

public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
