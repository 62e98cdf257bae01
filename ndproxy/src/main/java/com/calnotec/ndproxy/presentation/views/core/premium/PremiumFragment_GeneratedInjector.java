/*
 * Interface whose one method takes a PremiumFragment and injects its dependencies into it.
 */
package com.calnotec.ndproxy.presentation.views.core.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
