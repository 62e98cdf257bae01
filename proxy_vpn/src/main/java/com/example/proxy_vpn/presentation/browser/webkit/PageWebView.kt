package com.example.proxy_vpn.presentation.browser.webkit

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.WebView
import com.example.proxy_vpn.contract.IWebView

/**
 * The page view of a web tab. A long press on a link or an image is handed, through
 * WebViewClickHandler, to onWebInteractListener as a ClickInfo (hit-test type and address);
 * a long press elsewhere keeps WebView's own behaviour (text selection).
 */
class PageWebView : WebView, IWebView {

    override var onWebInteractListener: IWebView.OnWebInteractListener? = null

    private val clickHandler = WebViewClickHandler(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        setOnLongClickListener {
            val result = hitTestResult
            when (result.type) {
                HitTestResult.SRC_ANCHOR_TYPE,
                HitTestResult.IMAGE_TYPE,
                HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    val url = result.extra
                    if (url.isNullOrEmpty() || onWebInteractListener == null) {
                        false
                    } else {
                        val message = clickHandler.obtainMessage(result.type)
                        message.data = Bundle().apply {
                            putString(WebViewClickHandler.KEY_URL, url)
                        }
                        clickHandler.sendMessage(message)
                        true
                    }
                }

                else -> false
            }
        }
    }
}
