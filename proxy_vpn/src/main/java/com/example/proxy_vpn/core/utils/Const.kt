/*
 * Groups shared constants: a log tag, a bundle key, a request code and two page sizes.
 */
package com.example.proxy_vpn.core.utils

object Const {
    const val LOG_TAG = "EasyBrowser"
    object Key {
        const val TAB_INFO = "tabInfo"
    }

    object RequestCode {
        const val SHOW_HISTORY = 1000
    }

    const val PAGE_SIZE_10 = 10
    const val PAGE_SIZE_20 = 20


}
