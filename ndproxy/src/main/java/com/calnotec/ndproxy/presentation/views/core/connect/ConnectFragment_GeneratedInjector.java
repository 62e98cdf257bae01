/*
 * Declares a single method that receives a ConnectFragment for injection.
 */
package com.calnotec.ndproxy.presentation.views.core.connect;

public interface ConnectFragment_GeneratedInjector {
  void injectConnectFragment(ConnectFragment connectFragment);
}
