/*
 * Null-tolerant string checks, including a URL test that looks only at the prefix.
 */
package com.example.proxy_vpn.core.utils

object StringUtils {
    fun isEmpty(str: String?): Boolean {
        return str.isNullOrEmpty()
    }

    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    fun isValidUrl(url: String?): Boolean {
        if (isEmpty(url)) return false

        // 简单验证 URL 是否以常见的协议开头
        return url!!.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("ftp://") ||
                url.startsWith("file://") ||
                url == "about:blank"
    }

}
