/*
 * Declares the single injection method through which a component fills a ProxyApplication's
 * fields.
 */
package com.calnotec.ndproxy.app;

public interface ProxyApplication_GeneratedInjector {
  void injectProxyApplication(ProxyApplication proxyApplication);
}
