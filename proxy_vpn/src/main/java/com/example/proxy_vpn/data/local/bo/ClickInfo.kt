/*
 * Holds a clicked url with its type, and equality and hashCode compare both fields, with a null
 * url hashing as 0.
 */
package com.example.proxy_vpn.data.local.bo

data class ClickInfo(
	var url: String? = null,
	var type: Int = 0
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ClickInfo) {
			return false
		}
		if (url != other.url || type != other.type) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return (if (url != null) url.hashCode() else 0) * 31 + type.hashCode()
	}
}
