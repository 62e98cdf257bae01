/*
 * Declares one method that injects dependencies into a given BrowserActivity.
 */
package com.example.proxy_vpn.presentation.browser.main;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
