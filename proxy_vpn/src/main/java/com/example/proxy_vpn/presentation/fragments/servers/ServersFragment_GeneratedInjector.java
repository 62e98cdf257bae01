/*
 * Declares the one method a Hilt component uses to inject a ServersFragment.
 */
package com.example.proxy_vpn.presentation.fragments.servers;

public interface ServersFragment_GeneratedInjector {
  void injectServersFragment(ServersFragment ServersFragment);
}
