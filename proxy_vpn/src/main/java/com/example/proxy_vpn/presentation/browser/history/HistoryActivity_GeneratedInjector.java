/*
 * Declares one method that injects dependencies into a given HistoryActivity.
 */
package com.example.proxy_vpn.presentation.browser.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
