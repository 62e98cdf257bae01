/*
 * Declares the hook through which the injection component fills a PremiumActivity's fields.
 */
package com.example.proxy_vpn.presentation.premium;

public interface PremiumActivity_GeneratedInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
