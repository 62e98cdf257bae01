package com.example.proxy_vpn.presentation.onboarding;

/**
 * Declares the one method a Hilt component uses to inject an OnboardingActivity.
 */
public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity OnboardingActivity);
}
