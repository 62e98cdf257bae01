/*
 * Declares a single method that receives a ProxyService for injection.
 */
package com.calnotec.ndproxy.presentation.services;

public interface ProxyService_GeneratedInjector {
  void injectProxyService(ProxyService proxyService);
}
