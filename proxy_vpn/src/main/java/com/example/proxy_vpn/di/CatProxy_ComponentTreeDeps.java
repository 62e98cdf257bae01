/*
 * Final class with no fields or methods, carrying no behavior.
 */
package com.example.proxy_vpn.di;

public final class CatProxy_ComponentTreeDeps {
}
