/*
 * Interface whose one method takes a SelectLanguageFragment and injects its dependencies into it.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language;

public interface SelectLanguageFragment_GeneratedInjector {
  void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment);
}
