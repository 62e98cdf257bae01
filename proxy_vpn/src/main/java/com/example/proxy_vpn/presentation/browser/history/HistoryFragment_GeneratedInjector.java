/*
 * Declares one method that injects dependencies into a given HistoryFragment.
 */
package com.example.proxy_vpn.presentation.browser.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
