/*
 * Wraps one IP address string, and equality compares that string.
 */
package com.calnotec.ndproxy.domain.model

data class IpAddressModel(val ipAddress: String)
