/*
 * Declares the hook through which the injection component fills a SplashFragment's fields.
 */
package com.example.proxy_vpn.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
