/*
 * Click listener that runs its action at most once per 700 ms by default, dropping taps that come
 * sooner after the last accepted one.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.view.View

class DebouncedClickListener(
    private val delayMillis: Long = 700,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes. Dropped clicks don't move
        // the timer: taps at t, t+500 and t+800 run at t and t+800.
        if (now - lastClickTime >= delayMillis) {
            lastClickTime = now
            action(v)
        }
    }
}
