/*
 * Declares one method that injects dependencies into a given ReportFragment.
 */
package com.example.proxy_vpn.presentation.fragments.report;

public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
