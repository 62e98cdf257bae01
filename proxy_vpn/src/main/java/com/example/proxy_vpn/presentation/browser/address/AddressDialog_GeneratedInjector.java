/*
 * Declares the hook through which Hilt fills an AddressDialog's injected fields.
 */
package com.example.proxy_vpn.presentation.browser.address;

public interface AddressDialog_GeneratedInjector {
  void injectAddressDialog(AddressDialog addressDialog);
}
