/*
 * Interface whose one method takes a MainActivity and injects its dependencies into it.
 */
package com.calnotec.ndproxy.presentation.views.core.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
