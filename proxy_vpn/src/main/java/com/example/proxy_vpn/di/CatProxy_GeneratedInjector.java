/*
 * Declares one method that takes a CatProxy instance and returns nothing.
 */
package com.example.proxy_vpn.di;

public interface CatProxy_GeneratedInjector {
  void injectCatProxy(CatProxy catProxy);
}
