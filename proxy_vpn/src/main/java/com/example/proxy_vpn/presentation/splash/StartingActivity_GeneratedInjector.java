/*
 * Declares the hook through which the injection component fills a StartingActivity's fields.
 */
package com.example.proxy_vpn.presentation.splash;

public interface StartingActivity_GeneratedInjector {
  void injectStartingActivity(StartingActivity startingActivity);
}
