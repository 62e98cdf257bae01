/*
 * Declares a RelativeLayout with no behavior of its own, offering the three standard view
 * constructors so it can be created in code or inflated from XML.
 */
package com.example.proxy_vpn.presentation.browser.webkit

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class AddressBar : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
