package com.example.proxy_vpn.presentation.languages;

/**
 * Declares the one method a Hilt component uses to inject a SelectLanguageActivity.
 */
public interface SelectLanguageActivity_GeneratedInjector {
  void injectSelectLanguageActivity(SelectLanguageActivity SelectLanguageActivity);
}
