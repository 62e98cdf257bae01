/*
 * Declares the hook through which the injection component fills a PremiumConnectionActivity's
 * fields.
 */
package com.example.proxy_vpn.presentation.premium;

public interface PremiumConnectionActivity_GeneratedInjector {
  void injectPremiumConnectionActivity(PremiumConnectionActivity premiumConnectionActivity);
}
