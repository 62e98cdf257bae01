/*
 * Shared key strings for tag, title and uri arguments.
 */
package com.example.proxy_vpn.core.utils

object TabConst {
    const val ARG_TAG = "param_tag"   // 参数名
    const val ARG_TITLE = "param_title"   // 参数名
    const val ARG_URI = "param_uri"   // 参数名
}
