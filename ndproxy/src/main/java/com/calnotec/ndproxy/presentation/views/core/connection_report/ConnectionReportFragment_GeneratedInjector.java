/*
 * Interface whose one method takes a ConnectionReportFragment and injects its dependencies into
 * it.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report;

public interface ConnectionReportFragment_GeneratedInjector {
  void injectConnectionReportFragment(ConnectionReportFragment connectionReportFragment);
}
