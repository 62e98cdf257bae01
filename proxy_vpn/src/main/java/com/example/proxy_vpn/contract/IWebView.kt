package com.example.proxy_vpn.contract

import com.example.proxy_vpn.data.local.bo.ClickInfo

/**
 * A page view that reports long presses on links and images.
 */
interface IWebView {

    var onWebInteractListener: OnWebInteractListener?

    interface OnWebInteractListener {
        /**
         * info.type is the WebView hit-test type, info.url the link or image address.
         */
        fun onLongClick(info: ClickInfo)
    }
}
