package com.example.proxy_vpn.presentation.fragments.tunneling;

/**
 * Declares the one method a Hilt component uses to inject a SplitTunnelingFragment.
 */
public interface SplitTunnelingFragment_GeneratedInjector {
  void injectSplitTunnelingFragment(SplitTunnelingFragment SplitTunnelingFragment);
}
