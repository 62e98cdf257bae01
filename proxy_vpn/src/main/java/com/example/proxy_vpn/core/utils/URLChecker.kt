package com.example.proxy_vpn.core.utils

object URLChecker {
    /**
     * True for an inline base64 image, e.g. "data:image/png;base64,iVBOR...". Other data URLs
     * (such as an unencoded "data:image/svg+xml,<svg...") are not, since their payload cannot be
     * base64-decoded.
     */
    fun isDataImage(url: String): Boolean {
        return url.startsWith("data:image/", ignoreCase = true) &&
            url.indexOf(";base64,", ignoreCase = true) > 0
    }
}
