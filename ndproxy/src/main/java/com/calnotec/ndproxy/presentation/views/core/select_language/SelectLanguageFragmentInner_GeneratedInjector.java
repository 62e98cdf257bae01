/*
 * Interface whose one method takes a SelectLanguageFragmentInner and injects its dependencies into
 * it.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language;

public interface SelectLanguageFragmentInner_GeneratedInjector {
  void injectSelectLanguageFragmentInner(SelectLanguageFragmentInner selectLanguageFragmentInner);
}
