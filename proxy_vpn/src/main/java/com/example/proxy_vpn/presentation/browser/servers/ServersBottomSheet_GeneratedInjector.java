/*
 * Declares one method that injects dependencies into a given ServersBottomSheet.
 */
package com.example.proxy_vpn.presentation.browser.servers;

public interface ServersBottomSheet_GeneratedInjector {
  void injectServersBottomSheet(ServersBottomSheet serversBottomSheet);
}
