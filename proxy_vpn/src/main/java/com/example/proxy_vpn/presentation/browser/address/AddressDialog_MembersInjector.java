/*
 * Fills AddressDialog's browser field. injectMembers takes an IBrowser from the held provider and
 * stores it through injectBrowser.
 */
package com.example.proxy_vpn.presentation.browser.address;

import com.example.proxy_vpn.contract.IBrowser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDialog_MembersInjector implements MembersInjector<AddressDialog> {
  private final Provider<IBrowser> browserProvider;

  public AddressDialog_MembersInjector(Provider<IBrowser> browserProvider) {
    this.browserProvider = browserProvider;
  }

  public static MembersInjector<AddressDialog> create(Provider<IBrowser> browserProvider) {
    return new AddressDialog_MembersInjector(browserProvider);
  }

  @Override
  public void injectMembers(AddressDialog instance) {
    injectBrowser(instance, browserProvider.get());
  }

  public static void injectBrowser(AddressDialog instance, IBrowser browser) {
    // This is a plain field write, so browser must not be private, and it keeps its default value
    // until injection runs.
    instance.browser = browser;
  }
}
