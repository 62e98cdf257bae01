package com.example.proxy_vpn.core.utils

object CharLimiter {

    /**
     * Null gives ""; longer strings become the first limit chars plus "...", e.g. ("abcdef", 3) →
     * "abc...".
     */
    fun limit(string: String?, limit: Int): String {
        var result = string
        if (result != null) {
            if (result.length > limit) {
                result = result.substring(0, limit) + "..."
            }
            return result
        }
        return ""
    }

    /**
     * Cuts only when length exceeds limit - start, e.g. ("abcdef", 1, 4) → "bcd..."; shorter
     * strings come back whole. A string shorter than limit is cut at its own end.
     */
    fun limit(string: String?, start: Int, limit: Int): String {
        var result = string
        if (result != null) {
            if (result.length > limit - start) {
                result = result.substring(start, minOf(limit, result.length)) + "..."
            }
            return result
        }
        return ""
    }
}
