package com.example.proxy_vpn.presentation.main;

/**
 * Declares the one method a Hilt component uses to inject a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity MainActivity);
}
