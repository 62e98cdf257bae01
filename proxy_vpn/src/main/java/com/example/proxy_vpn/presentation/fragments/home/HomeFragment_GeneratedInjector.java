/*
 * Declares one method that injects dependencies into a given HomeFragment.
 */
package com.example.proxy_vpn.presentation.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
