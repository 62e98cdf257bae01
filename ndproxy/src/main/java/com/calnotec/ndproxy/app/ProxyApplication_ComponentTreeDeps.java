/*
 * Empty final class with no members, fields or methods.
 */
package com.calnotec.ndproxy.app;

public final class ProxyApplication_ComponentTreeDeps {
}
