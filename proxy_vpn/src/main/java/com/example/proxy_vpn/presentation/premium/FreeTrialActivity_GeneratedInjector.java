/*
 * Declares the hook through which the injection component fills a FreeTrialActivity's fields.
 */
package com.example.proxy_vpn.presentation.premium;

public interface FreeTrialActivity_GeneratedInjector {
  void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity);
}
