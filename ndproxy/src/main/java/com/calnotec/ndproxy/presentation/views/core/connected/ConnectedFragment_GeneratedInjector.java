/*
 * Interface whose one method takes a ConnectedFragment and injects its dependencies into it.
 */
package com.calnotec.ndproxy.presentation.views.core.connected;

public interface ConnectedFragment_GeneratedInjector {
  void injectConnectedFragment(ConnectedFragment connectedFragment);
}
