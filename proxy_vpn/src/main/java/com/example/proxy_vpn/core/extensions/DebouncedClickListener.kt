package com.example.proxy_vpn.core.extensions

import android.view.View

/**
 * Passes the first click and drops every further click that comes within delayMillis of the last
 * one that passed.
 */
class DebouncedClickListener(
    private val delayMillis: Long = 700,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= delayMillis) {
            lastClickTime = now
            action(v)
        }
    }
}
