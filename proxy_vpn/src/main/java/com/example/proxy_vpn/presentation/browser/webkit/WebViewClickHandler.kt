/*
 * Delivers messages posted to it as ClickInfo objects to the web view's onLongClick listener.
 */
package com.example.proxy_vpn.presentation.browser.webkit

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.example.proxy_vpn.contract.IWebView
import com.example.proxy_vpn.data.local.bo.ClickInfo
import java.lang.ref.WeakReference

class WebViewClickHandler(webView: IWebView) : Handler() {
    /**
     * Held weakly so that queued messages do not keep the web view alive; once it is gone,
     * messages are dropped.
     */
    private val webViewWeakReference = WeakReference(webView)

    override fun handleMessage(msg: Message) {
        val webView: IWebView = webViewWeakReference.get() ?: return
        val listener = webView.onWebInteractListener ?: return
        val data: Bundle = msg.data ?: return
        val info = ClickInfo()
        info.url = data.getString(KEY_URL)
        // The message's what code becomes the click type.
        info.type = msg.what
        listener.onLongClick(info)
    }

    companion object {
        const val KEY_URL = "url"
    }
}
